/*
 * Shows a list of settings models in a RecyclerView, with one row layout per model class.
 * getItemViewType maps each model to an AppResourceIds type, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder casts the model at that position to the
 * holder's type. These three must stay in step: a new model class needs a branch in each. Each
 * holder wires its views to the model's callbacks, so user actions go straight back to whoever
 * built the list.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding2.ImageLabelBinding
import app.databinding2.LineupCardBinding3
import app.databinding2.SettingsRowBinding
import app.databinding2.SingleTextBinding
import app.databinding2.SwitchLabelBinding
import app.resources3.AppResourceIds
import settings.model.AccessibilitySettingsModel
import settings.model.LinkSettingsModel
import settings.model.NotificationSettingsModel
import settings.model.SettingsModel
import settings.model.SwitchSettingsModel
import settings.model.VersionSettingsModel

class SettingsAdapter(private var settingsList: List<SettingsModel>) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount() = settingsList.size

    /**
     * As an expression without else, this when compiles only because SettingsModel is sealed with
     * exactly these subtypes, so a new subtype fails the build here.
     */
    override fun getItemViewType(position: Int): Int {
        return when(settingsList[position]) {
            is SwitchSettingsModel -> AppResourceIds.TYPE_SWITCH
            is LinkSettingsModel -> AppResourceIds.TYPE_LINK
            is NotificationSettingsModel -> AppResourceIds.TYPE_NOTIFICATION
            is AccessibilitySettingsModel -> AppResourceIds.TYPE_ACCESSIBILITY
            is VersionSettingsModel -> AppResourceIds.TYPE_VERSION
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws ClassCastException if the model at this position does not match the
        // holder, which cannot happen while the view type mapping and holder creation agree.
        when(holder) {
            is SwitchViewHolder -> holder.bind(settingsList[position] as SwitchSettingsModel)
            is LinkViewHolder -> holder.bind(settingsList[position] as LinkSettingsModel)
            is NotificationViewHolder -> holder.bind(settingsList[position] as NotificationSettingsModel)
            is AccessibilityViewHolder -> holder.bind(settingsList[position] as AccessibilitySettingsModel)
            is VersionViewHolder -> holder.bind(settingsList[position] as VersionSettingsModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type not matched above, including TYPE_SWITCH, gets the switch layout and a
        // SwitchViewHolder.
        return if (viewType == AppResourceIds.TYPE_NOTIFICATION) {
            // attachToParent is false because RecyclerView attaches the row itself.
            val binding = SettingsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NotificationViewHolder(binding)
        } else if (viewType == AppResourceIds.TYPE_ACCESSIBILITY) {
            val binding = LineupCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            AccessibilityViewHolder(binding)
        } else if (viewType == AppResourceIds.TYPE_LINK) {
            val binding = ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LinkViewHolder(binding)
        } else if (viewType == AppResourceIds.TYPE_VERSION) {
            val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            VersionViewHolder(binding)
        } else {
            // Default: TYPE_SWITCH
            val binding = SwitchLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SwitchViewHolder(binding)
        }
    }

    private inner class SwitchViewHolder(private val binding: SwitchLabelBinding) : ViewHolder(binding.root) {
        fun bind(model: SwitchSettingsModel) {
            binding.labelText.text = model.headerText
            // The old listener is cleared first, because setting isChecked on a recycled row would
            // otherwise fire the previous model's cta with this model's state.
            binding.toggleSwitch.setOnCheckedChangeListener(null)
            binding.toggleSwitch.isChecked = model.isSelected
            // The listener is set after the state, so only user toggles reach cta.
            binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                model.cta.invoke(isChecked)
            }
        }
    }

    private inner class NotificationViewHolder(private val binding: SettingsRowBinding) : ViewHolder(binding.root) {
        fun bind(model: NotificationSettingsModel) {
            // This switch is display only and disabled; the user changes it through linkCta from
            // the button or the underlined text.
            binding.toggleSwitch.isChecked = model.isSelected
            binding.toggleSwitch.isEnabled = false
            binding.actionButton.setOnClickListener {
                model.linkCta.invoke()
            }
            binding.underlineText.setOnClickListener {
                model.linkCta.invoke()
            }
        }
    }

    private inner class LinkViewHolder(private val binding: ImageLabelBinding) : ViewHolder(binding.root) {
        fun bind(model: LinkSettingsModel) {
            binding.labelText.text = model.headerText
            binding.iconImage.setImageResource(model.linkIcon)
            binding.root.setOnClickListener {
                model.linkCta.invoke()
            }
        }
    }

    private inner class AccessibilityViewHolder(private val binding: LineupCardBinding3) : ViewHolder(binding.root) {
        fun bind(model: AccessibilitySettingsModel) {
            // The layout's own binding expressions render the model, so no views are set here.
            binding.viewModel = model
        }
    }

    private inner class VersionViewHolder(private val binding: SingleTextBinding) : ViewHolder(binding.root) {
        fun bind(model: VersionSettingsModel) {
            binding.textView.text = model.version
            // linkCta may be null; the listener is still set, so the row stays clickable and then
            // does nothing.
            binding.root.setOnClickListener {
                model.linkCta?.invoke()
            }
        }
    }

}
