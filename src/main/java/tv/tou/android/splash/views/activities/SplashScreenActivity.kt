package tv.tou.android.splash.views.activities

import android.os.Bundle
import app.resources3.AppResourceIds

class SplashScreenActivity : BaseSplashScreenActivity() {


    /**
     * The layout is set only after the base class's onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the layout for the splash screen
        setContentView(AppResourceIds.splashScreenLayout)
    }
}
