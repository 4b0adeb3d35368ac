/*
 * Lets a view open a URL by passing it to the inherited uriNavigationUseCase.
 */
package tv.tou.android.show.viewmodels

import ott.android.component.shared.viewmodels.OttBaseViewModel

class OttShowMoreViewModel : OttBaseViewModel(){

    fun openUrl(url : String){
        uriNavigationUseCase.navigate(url)
    }
}
