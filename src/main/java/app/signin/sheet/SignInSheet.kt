package app.signin.sheet

/**
 * The sign-in prompt a SheetFactory sets up; its holder shows and dismisses it.
 */
interface SignInSheet {

    fun show()

    fun dismiss()
}
