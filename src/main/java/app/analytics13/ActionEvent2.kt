/*
 * Analytics event carrying one authentication action: signing in, signing out or subscribing.
 */
package app.analytics13

class ActionEvent2(val action: AuthAction) : AnalyticsEvent {

    enum class AuthAction {
        SIGN_IN,
        SIGNED_OUT,
        SUBSCRIBED
    }
}
