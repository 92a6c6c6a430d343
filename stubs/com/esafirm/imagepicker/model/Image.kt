/* Stand-in for the image picker's Image model (the picker is not served by the registries here): one picked image. */
package com.esafirm.imagepicker.model

data class Image(val id: Long, val name: String, val path: String)
