/*
 * Two button kinds, BASIC and STORY; TutorialButtonBuilder starts at BASIC.
 */
package app.tutorial2

enum class ButtonType { BASIC, STORY }
