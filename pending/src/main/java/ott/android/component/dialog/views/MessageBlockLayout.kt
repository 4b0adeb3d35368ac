package ott.android.component.dialog.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.dialog.DialogDimens
import app.dialog.DialogStyleable
import app.dialog2.DialogVisibility
import app.dialog2.VisibilityMapper
import app.video.binding.MessageBlockBinding
import designsystem.DimenIds
import designsystem.SnackbarColors
import messagedialog.MessageBlockParams
import spacing.applySpacing
import text.TextViewUtils

@Suppress("unused")
class MessageBlockLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Attaching to this layout adds the inflated views immediately, so binding is usable from
     * construction.
     */
    val binding = MessageBlockBinding.inflate(LayoutInflater.from(context), this, true)
    var alignment = Alignment.CENTER

    private fun bindButtons(params: MessageBlockParams) {
        // Focus goes to the positive button when it gets text. It goes to the negative button only
        // when the positive one has none.
        var shouldRequestFocus: View? = null
        val positiveButton = binding.blockPositiveButton
        params.positiveIconRes?.let {
            // A resource id of 0 is skipped, so no drawable lookup is made for it.
            if (it != 0) positiveButton.setCompoundDrawables(ContextCompat.getDrawable(positiveButton.context, it), null, null, null)
        }
        params.positiveTextRes?.let {
            positiveButton.visibility = VISIBLE
            positiveButton.setText(it)
            shouldRequestFocus = positiveButton
        }
        // This runs after the resource text, so a string wins when both are given. The same
        // precedence holds for every text and icon pair below.
        params.positiveText?.let {
            positiveButton.visibility = VISIBLE
            positiveButton.text = it
            shouldRequestFocus = positiveButton
        }
        positiveButton.setOnClickListener { onPositiveClicked(params, it) }

        val negativeButton = binding.blockNegativeButton
        params.negativeIconRes?.let {
            if (it != 0) negativeButton.setCompoundDrawables(ContextCompat.getDrawable(negativeButton.context, it), null, null, null)
        }
        params.negativeTextRes?.let {
            negativeButton.visibility = VISIBLE
            negativeButton.setText(it)
            if (shouldRequestFocus == null) {
                shouldRequestFocus = negativeButton
            }
        }
        params.negativeText?.let {
            negativeButton.visibility = VISIBLE
            negativeButton.text = it
            if (shouldRequestFocus == null) {
                shouldRequestFocus = negativeButton
            }
        }
        negativeButton.setOnClickListener { onNegativeClicked(params, it) }

       shouldRequestFocus?.requestFocus()
        // Visibility is read after both buttons are bound. The subtitle's visibility comes from
        // bindContent, which must run first.
        applyCtaVisibility(
            VisibilityMapper.toDialogVisibility(
                binding.blockPositiveButton.visibility == VISIBLE,
                binding.blockNegativeButton.visibility == VISIBLE,
                binding.blockSubtitleMessage.visibility == VISIBLE
            )
        )
    }

    private fun onPositiveClicked(params: MessageBlockParams, view: View) {
        binding.run {
            params.positiveListener?.onClick(view)
            // The shared action runs after the button's own listener, for both buttons and the
            // subtitle.
            params.action?.let { it() }
        }
    }

    private fun onNegativeClicked(params: MessageBlockParams, view: View) {
        binding.run {
            params.negativeListener?.onClick(view)
            params.action?.let { it() }
        }
    }

    private fun bindContent(params: MessageBlockParams) {
        binding.run {
            params.iconRes?.let {
                blockIcon.setImageResource(it)
                blockIcon.visibility = VISIBLE
            }
            params.iconDrawable?.let {
                blockIcon.setImageDrawable(it)
                blockIcon.visibility = VISIBLE
            }
            params.titleRes?.let { blockTitle.setText(it) }
            params.title?.let { blockTitle.text = it }
            params.messageRes?.let {
                blockMessage.setText(it)
                blockMessage.visibility = VISIBLE
            }
            params.message?.let {
                blockMessage.text = it
                blockMessage.visibility = VISIBLE
            }
            // Selectability is applied on every bind, even when no message is set.
            blockMessage.setTextIsSelectable(params.messageSelectable)
            params.messageMovementMethod?.let { blockMessage.movementMethod = it }
            params.footerRes?.let {
                blockFooter.setText(it)
                blockFooter.visibility = VISIBLE
            }
            params.footer?.let {
                blockFooter.text = it
                blockFooter.visibility = VISIBLE
            }
            blockFooter.setTextIsSelectable(params.footerSelectable)
            params.captionRes?.let {
                blockCaption.setText(it)
                blockCaption.visibility = VISIBLE
            }
            params.caption?.let {
                blockCaption.text = it
                blockCaption.visibility = VISIBLE
            }
            params.subtitleRes?.let { blockSubtitleMessage.setText(it) }
            params.subtitle?.let { blockSubtitleMessage.text = it }
            // The subtitle is shown and made clickable only when text or a text resource is given.
            if (params.subtitleRes != null || params.subtitle != null) {
                blockSubtitleMessage.visibility = VISIBLE
                blockSubtitleMessage.apply {
                    params.subtitleIconRes?.let {
                        if (it != 0) {
                            setIcon(ContextCompat.getDrawable(context, it))
                        }
                    }
                    setOnClickListener { view ->
                        params.subtitleListener?.onClick(view)
                        params.action?.let { it() }
                    }
                }
            }
        }
    }

    private fun updateLayoutForAlignment() {
        // The left layout applies only when no icon is shown. An icon keeps the centered
        // arrangement even with LEFT.
        if (alignment == Alignment.LEFT && binding.blockIcon.visibility != VISIBLE) {
            binding.run {
                blockContainer.applySpacing(root.resources.getDimensionPixelOffset(DimenIds.CONTENT_SPACING))

                blockTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                    x = 0
                }
                blockTitle.gravity = Gravity.START
                blockMessage.gravity = Gravity.START
                blockCaption.gravity = Gravity.START
                blockSubtitleMessage.apply {
                    TextViewUtils.applyStyle(this, SnackbarColors.LEFT_SUBTITLE_STYLE)
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                        leftMargin = root.resources.getDimensionPixelOffset(DialogDimens.SUBTITLE_LEFT_MARGIN)
                        t = ConstraintLayout.LayoutParams.UNSET
                        v = ConstraintLayout.LayoutParams.UNSET
                        j = ConstraintLayout.LayoutParams.UNSET
                        s = blockPositiveButton.id
                        i = blockPositiveButton.id
                        l = blockPositiveButton.id
                    }
                }
                blockPositiveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    G = 0f
                }
                blockNegativeButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    s = blockPositiveButton.id
                    leftMargin = root.resources.getDimensionPixelOffset(DimenIds.BUTTON_SPACING)
                }
                blockSpacer.visibility = GONE
            }
        } else {
            // Only the title is adjusted on this path.
            binding.blockTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = binding.root.resources.getDimensionPixelOffset(DimenIds.TITLE_TOP_MARGIN)
                x = 0
            }
        }
    }

    private fun applyCtaVisibility(ctaOptions: DialogVisibility) {
        binding.run {
            // Each case updates one or two views with an end margin of 0. Other visibility
            // combinations leave the layout unchanged.
            when (ctaOptions) {
                DialogVisibility.POSITIVE_VISIBLE -> {
                    blockPositiveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        u = ConstraintLayout.LayoutParams.UNSET
                        t = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.NEGATIVE_VISIBLE -> {
                    blockNegativeButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        u = ConstraintLayout.LayoutParams.UNSET
                        t = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.SUBTITLE_VISIBLE -> {
                    blockNegativeButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        u = ConstraintLayout.LayoutParams.UNSET
                        t = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.POSITIVE_AND_SUBTITLE_VISIBLE -> {
                    blockPositiveButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        u = ConstraintLayout.LayoutParams.UNSET
                        t = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                    blockSubtitleMessage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        u = ConstraintLayout.LayoutParams.UNSET
                        s = ConstraintLayout.LayoutParams.PARENT_ID
                        v = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                else -> {
                    // nothing to adjust
                }
            }
        }
    }

    fun updateAlignment(alignment: Alignment) {
        this.alignment = alignment
        updateLayoutForAlignment()
    }

    /**
     * The value is applied as given, in pixels.
     */
    fun setTitleGoneTopMargin(titleGoneTopMargin: Int) {
        binding.blockTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            x = titleGoneTopMargin
        }
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            DialogStyleable.MessageBlockLayout
        )
            .apply {
                // When the attribute is absent, the default is the content spacing dimension.
                setTitleGoneTopMargin(
                    getDimensionPixelSize(
                        DialogStyleable.MessageBlockLayout_titleGoneTopMargin,
                        context.resources.getDimensionPixelOffset(DimenIds.CONTENT_SPACING)
                    )
                )
                // Alignment is read here, but the layout changes happen only in setupViews or
                // updateAlignment.
                alignment = Alignment.fromCode(
                    getInteger(DialogStyleable.MessageBlockLayout_alignment, 0)
                )
            }.recycle()
    }

    fun setupViews(params: MessageBlockParams) {
        // The order is needed. Content sets subtitle visibility, which bindButtons maps. Both must
        // finish before the alignment check, which reads the icon's visibility.
        bindContent(params)
        bindButtons(params)
        updateLayoutForAlignment()
    }
}
