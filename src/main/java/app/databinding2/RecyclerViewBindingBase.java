/*
 * Base binding for layouts holding a single RecyclerView: it keeps that view, passed in by a
 * subclass, as a public final field next to the state held by ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerViewBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
