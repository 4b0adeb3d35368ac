/*
 * Abstract data-binding base that exposes one MaterialButton as a public final field, which the
 * constructor sets once after the ViewDataBinding base setup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends ViewDataBinding {

	public final MaterialButton button;

	protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MaterialButton button) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
	}
}
