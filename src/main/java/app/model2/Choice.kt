/*
 * Parcelable yes/no value with two singleton cases.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class Choice : Parcelable {

	@Parcelize
	public object Yes : Choice()

	@Parcelize
	public object No : Choice()
}
