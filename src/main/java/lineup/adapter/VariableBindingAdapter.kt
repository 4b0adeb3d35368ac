/*
 * After the base class binds each row, writes a fixed set of data-binding variables, given as
 * id-value pairs, into the row's binding and flushes them.
 */
package lineup.adapter

import app.binding.BaseBindingAdapter
import app.binding.BindingViewHolder

class VariableBindingAdapter(vararg variables: Pair<Int, Any?>) : BaseBindingAdapter() {

    /**
     * If an id is repeated, toMap keeps the last value.
     */
    private var variables = variables.toMap()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        variables.forEach { (variableId, variableValue) ->
            holder.binding.setVariable(variableId, variableValue)
        }

        holder.binding.executePendingBindings()
    }
}
