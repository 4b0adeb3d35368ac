/*
 * Holds four text views of a layout as public final fields. It declares no variables and no
 * binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FourLabelBinding extends ViewDataBinding {
	@NonNull
	public final MaterialTextView firstLabel;
	@NonNull
	public final MaterialTextView secondLabel;
	@NonNull
	public final MaterialTextView thirdLabel;
	@NonNull
	public final MaterialTextView fourthLabel;

	/**
	 * Stores the views exactly as passed, including null, and hands only the local field count to
	 * ViewDataBinding.
	 */
	protected FourLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
							   MaterialTextView firstLabel, MaterialTextView secondLabel,
							   MaterialTextView thirdLabel, MaterialTextView fourthLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
		this.fourthLabel = fourthLabel;
	}

}
