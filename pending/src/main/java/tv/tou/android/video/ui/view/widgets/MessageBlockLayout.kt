/*
 * Builds a message block from a MessageBlockParams: an icon, title, message, subtitles and a
 * positive and negative button, all inflated from ScreenHeaderBinding into this ConstraintLayout.
 * The init block reads the alignment and the title's gone top margin from XML attributes.
 * setupViews then fills the content, then the buttons, then rearranges constraints for the
 * alignment. That order matters because applyAlignment reads the icon's and negative button's
 * visibility, which the bind steps may have just changed. The bind steps only ever switch views to
 * VISIBLE, so a view that gets no value keeps the visibility set in the layout file.
 */
package tv.tou.android.video.ui.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.video.binding.ScreenHeaderBinding
import design.DimenIds
import layoututils.applyTopMargin
import messagedialog.MessageBlockParams
import textutils.TextViewUtils
import tv.tou.android.video.CalendarFilterDtoMapper
import tv.tou.android.video.VideoIntResourceHolderD
import tv.tou.android.video.VideoStyleableIds

class MessageBlockLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the header views become children of this
     * layout. Property initializers run in declaration order with init, so binding must stay
     * declared above the init block that uses it.
     */
    val binding = ScreenHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Takes effect only inside setupViews, so setting it afterwards changes nothing until
     * setupViews runs again.
     */
    var alignment = BlockAlignment.CENTER

    init {
        context.obtainStyledAttributes(attrs, VideoStyleableIds.styleableAttrsB).apply {
            // Uses the attribute's pixel size when it is set, and otherwise the titleTopMargin
            // dimension.
            setTitleGoneTopMargin(
                getDimensionPixelSize(
                    VideoStyleableIds.attrIndexD,
                    context.resources.getDimensionPixelOffset(DimenIds.titleTopMargin)
                )
            )

            // A missing attribute reads as 0, and fromCode turns 0 or any unknown code into
            // CENTER.
            alignment = BlockAlignment.fromCode(getInteger(VideoStyleableIds.attrIndexC, 0))
            // Recycles the TypedArray, so every attribute must be read before this call.
            recycle()
        }
    }

    fun setupViews(params: MessageBlockParams) {
        bindContent(params)
        bindButtons(params)
        applyAlignment()
    }

    private fun bindButtons(params: MessageBlockParams) {
        binding.blockPositiveButton.apply {
            // An icon id of 0 is skipped. A non-zero id is drawn at the button's left side at its
            // own intrinsic size.
            params.positiveButtonIconId?.takeIf { it != 0 }?.let {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, it), null, null, null)
            }
            params.positiveButtonTextId?.let {
                visibility = View.VISIBLE
                setText(it)
            }
            // The direct text is applied after the resource text, so it wins when both are given.
            params.positiveButtonText?.let {
                visibility = View.VISIBLE
                setText(it)
            }
            // Replaces any earlier listener. postClickAction runs after the button's own listener,
            // even when that listener is null.
            setOnClickListener {
                with(params) {
                    positiveButtonListener?.onClick(it)
                    postClickAction?.invoke()
                }
            }
        }

        binding.blockNegativeButton.apply {
            params.negativeButtonIconId?.takeIf { it != 0 }?.let {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, it), null, null, null)
            }
            params.negativeButtonTextId?.let {
                visibility = View.VISIBLE
                setText(it)
            }
            params.negativeButtonText?.let {
                visibility = View.VISIBLE
                setText(it)
            }
            setOnClickListener {
                with(params) {
                    negativeButtonListener?.onClick(it)
                    postClickAction?.invoke()
                }
            }
        }
    }

    /**
     * Each pair applies the resource id first and the direct value second, so the direct value
     * wins when both are set. The title and message never change visibility here, unlike the icon
     * and subtitles.
     */
    private fun bindContent(params: MessageBlockParams) {
        params.iconId?.let {
            binding.blockIcon.setImageResource(it)
            binding.blockIcon.visibility = VISIBLE
        }
        params.icon?.let {
            binding.blockIcon.setImageDrawable(it)
            binding.blockIcon.visibility = VISIBLE
        }
        params.titleId?.let(binding.blockTitle::setText)
        params.title?.let(binding.blockTitle::setText)
        params.messageId?.let(binding.blockMessage::setText)
        params.message?.let(binding.blockMessage::setText)
        // Set on every call, so selectability is reset even when no message is given.
        binding.blockMessage.setTextIsSelectable(params.isMessageSelectable)
        params.messageMovementMethod?.let {
            binding.blockMessage.movementMethod = it
        }
        params.subtitleId?.let {
            binding.blockSubtitle.setText(it)
            binding.blockSubtitle.visibility = VISIBLE
        }
        params.subtitleText?.let {
            binding.blockSubtitle.setText(it)
            binding.blockSubtitle.visibility = VISIBLE
        }
        binding.blockSubtitle.setTextIsSelectable(params.isSubtitleSelectable)
        params.subtitleTextMessageId?.let {
            binding.blockSubtitleText.setText(it)
            binding.blockSubtitleText.visibility = VISIBLE
        }
        params.subtitleTextMessage?.let {
            binding.blockSubtitleText.setText(it)
            binding.blockSubtitleText.visibility = VISIBLE
        }
        params.subtitleMessageId?.let(binding.blockSubtitleMessage::setText)
        params.subtitleMessage?.let(binding.blockSubtitleMessage::setText)
        // The subtitle message only becomes visible, and only gets its icon and click listener,
        // when an id or a text was given.
        if (params.subtitleMessageId != null || params.subtitleMessage != null) {
            with(binding.blockSubtitleMessage) {
                visibility = VISIBLE
                params.subtitleIconId?.takeIf { it != 0 }?.let {
                    icon = ContextCompat.getDrawable(context, it)
                }
                setOnClickListener {
                    with(params) {
                        subtitleButtonListener?.onClick(it)
                        postClickAction?.invoke()
                    }
                }
            }
        }
    }

    private fun applyAlignment() {
        // The left layout applies only when no icon is shown. With an icon, a LEFT alignment still
        // takes the centered branch.
        if (alignment == BlockAlignment.LEFT && binding.blockIcon.visibility != VISIBLE) {

            // The top spacing moves onto the container, and the title's own margins are zeroed, so
            // the spacing comes from the container alone.
            binding.blockContainer.applyTopMargin(binding.root.resources.getDimensionPixelOffset(DimenIds.titleTopMargin))

            val titleLayoutParams = binding.blockTitle.layoutParams as LayoutParams
            titleLayoutParams.topMargin = 0
            titleLayoutParams.goneTopMargin = 0
            binding.blockTitle.layoutParams = titleLayoutParams
            binding.blockTitle.gravity = Gravity.START
            binding.blockMessage.gravity = Gravity.START
            binding.blockSubtitleText.gravity = Gravity.START

            // Clearing both end constraints and keeping only a start-to-parent constraint pins the
            // button to the start edge instead of centering it.
            binding.blockPositiveButton.layoutParams = (binding.blockPositiveButton.layoutParams as LayoutParams).apply {
                endToEnd = LayoutParams.UNSET
                endToStart = LayoutParams.UNSET
                startToStart = ConstraintSet.PARENT_ID
            }

            binding.blockSubtitleMessage.apply {
                TextViewUtils.setTextAppearance(this, VideoIntResourceHolderD.videoResourceIdD)
                // Moves the subtitle message into the button row. It sits after the positive
                // button, and its top and bottom constraints match that button so the two are
                // vertically aligned.
                layoutParams = (layoutParams as LayoutParams).apply {
                    topMargin = 0
                    leftMargin = binding.root.resources.getDimensionPixelOffset(CalendarFilterDtoMapper.buttonStartMargin)
                    startToStart = ConstraintSet.UNSET
                    endToEnd = ConstraintSet.UNSET
                    topToBottom = ConstraintSet.UNSET
                    startToEnd = binding.blockPositiveButton.id
                    topToTop = binding.blockPositiveButton.id
                    bottomToBottom = binding.blockPositiveButton.id
                }
            }

            // Places the negative button after the positive one, with its own start margin.
            binding.blockNegativeButton.layoutParams = (binding.blockNegativeButton.layoutParams as LayoutParams).apply {
                startToEnd = binding.blockPositiveButton.id
                leftMargin = binding.root.resources.getDimensionPixelOffset(DimenIds.negativeButtonStartMargin)
            }

            binding.blockDivider.visibility = View.GONE
        } else {
            // In the centered case, the only change to the subtitle message is a zero top inset.
            // Its layout params are reassigned unchanged.
            binding.blockSubtitleMessage.layoutParams = (binding.blockSubtitleMessage.layoutParams as LayoutParams).apply {
                binding.blockSubtitleMessage.setInsetTop(0)
            }
            if (binding.blockNegativeButton.visibility != VISIBLE) {
                // With no negative button, constraining both ends to the parent and dropping the
                // end margin centers the positive button exactly.
                binding.blockPositiveButton.layoutParams = (binding.blockPositiveButton.layoutParams as LayoutParams).apply {
                    endToStart = LayoutParams.UNSET

                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID

                    setMarginEnd(0)
                }
            }
        }
    }

    private fun setTitleGoneTopMargin(titleGoneTopMargin: Int) {
        // Reassigning layoutParams requests a new layout, so the margin change is applied.
        val layoutParams: LayoutParams = binding.blockTitle.layoutParams as LayoutParams
        layoutParams.goneTopMargin = titleGoneTopMargin
        binding.blockTitle.layoutParams = layoutParams
    }
}
