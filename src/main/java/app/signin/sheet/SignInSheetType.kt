package app.signin.sheet

/**
 * Why the sign-in prompt opens: a plain sign-in, or one asked for by adding a favourite.
 */
enum class SignInSheetType {
    SIGN_IN,
    SIGN_IN_FAVORITE,
}
