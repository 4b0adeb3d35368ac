package tv.tou.android.video.ui.view

/**
 * The skin views' component is cast to this type. InjectableSkinView calls it once per view.
 */
interface SkinViewInjector {
    fun injectMediaSkinView(mediaSkinView: MediaSkinView)

    fun injectAdsSkinView(adsSkinView: AdsSkinView)
}
