/*
 * Declares two no-argument callbacks for an implementer to receive one of two outcomes.
 */
package listeners

interface ConfirmationListener {
    fun onConfirm()

    fun onCancel()
}
