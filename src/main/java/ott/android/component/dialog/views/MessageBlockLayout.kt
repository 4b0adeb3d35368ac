/*
 * A ConstraintLayout that inflates a screen header binding and fills it from MessageBlockParams.
 * setupViews binds text and icons, then buttons, then the alignment layout. That order matters,
 * because bindButtons reads the underline button's visibility and updateLayoutForAlignment reads
 * the icon's visibility, and bindContent sets both. The bind methods only set values and make
 * views VISIBLE; they never hide or clear views, so starting visibility comes from the inflated
 * layout. Alignment is read from XML attributes in init and can be changed later through
 * updateAlignment.
 */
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
import app.video.binding.ScreenHeaderBinding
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
     * Inflated with attachToParent true, so the header views become children of this layout.
     */
    val binding = ScreenHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigning this directly does not relayout until setupViews runs; updateAlignment assigns it
     * and relays out at once.
     */
    var alignment = Alignment.CENTER

    private fun bindButtons(params: MessageBlockParams) {
        // Focus goes to the positive button when it gets text; otherwise it goes to the negative
        // button if that one gets text.
        var shouldRequestFocus: View? = null
        val positiveButton = binding.primaryButton
        // An icon id of 0 is ignored; other ids place the drawable at the button's left edge.
        params.positiveButtonIconId?.let {
            if (it != 0) positiveButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(positiveButton.context, it), null, null, null)
        }
        // When both a text id and a literal text are given, the literal text is applied last and
        // wins.
        params.positiveButtonTextId?.let {
            positiveButton.visibility = VISIBLE
            positiveButton.setText(it)
            shouldRequestFocus = positiveButton
        }
        params.positiveButtonText?.let {
            positiveButton.visibility = VISIBLE
            positiveButton.text = it
            shouldRequestFocus = positiveButton
        }
        // The click listener is set even when the button stays hidden.
        positiveButton.setOnClickListener { onPositiveClicked(params, it) }

        val negativeButton = binding.secondaryButton
        params.negativeButtonIconId?.let {
            if (it != 0) negativeButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(negativeButton.context, it), null, null, null)
        }
        params.negativeButtonTextId?.let {
            negativeButton.visibility = VISIBLE
            negativeButton.setText(it)
            if (shouldRequestFocus == null) {
                shouldRequestFocus = negativeButton
            }
        }
        params.negativeButtonText?.let {
            negativeButton.visibility = VISIBLE
            negativeButton.text = it
            if (shouldRequestFocus == null) {
                shouldRequestFocus = negativeButton
            }
        }
        negativeButton.setOnClickListener { onNegativeClicked(params, it) }

       shouldRequestFocus?.requestFocus()
        // Visibility of all three CTAs is mapped to a DialogVisibility case, and the underline
        // button's visibility comes from bindContent, which must run first.
        applyCtaVisibility(
            VisibilityMapper.toDialogVisibility(
                binding.primaryButton.visibility == VISIBLE,
                binding.secondaryButton.visibility == VISIBLE,
                binding.underlineButton.visibility == VISIBLE
            )
        )
    }

    /**
     * The button's own listener runs before postClickAction, and postClickAction runs even when no
     * listener is given.
     */
    private fun onPositiveClicked(params: MessageBlockParams, view: View) {
        binding.run {
            params.positiveButtonListener?.onClick(view)
            params.postClickAction?.let { it() }
        }
    }

    private fun onNegativeClicked(params: MessageBlockParams, view: View) {
        binding.run {
            params.negativeButtonListener?.onClick(view)
            params.postClickAction?.let { it() }
        }
    }

    /**
     * Each resource id and literal pair is applied with the literal last, so the literal wins;
     * each view is made VISIBLE only when a value is given, and the title's visibility is never
     * changed.
     */
    private fun bindContent(params: MessageBlockParams) {
        binding.run {
            params.iconId?.let {
                iconImage.setImageResource(it)
                iconImage.visibility = VISIBLE
            }
            params.icon?.let {
                iconImage.setImageDrawable(it)
                iconImage.visibility = VISIBLE
            }
            params.titleId?.let { titleText.setText(it) }
            params.title?.let { titleText.text = it }
            params.messageId?.let {
                subtitleText.setText(it)
                subtitleText.visibility = VISIBLE
            }
            params.message?.let {
                subtitleText.text = it
                subtitleText.visibility = VISIBLE
            }
            // Selectability is applied on every call, whether or not a message was given.
            subtitleText.setTextIsSelectable(params.isMessageSelectable)
            params.messageMovementMethod?.let { subtitleText.movementMethod = it }
            params.subtitleId?.let {
                footerText.setText(it)
                footerText.visibility = VISIBLE
            }
            params.subtitleText?.let {
                footerText.text = it
                footerText.visibility = VISIBLE
            }
            footerText.setTextIsSelectable(params.isSubtitleSelectable)
            params.subtitleTextMessageId?.let {
                captionText.setText(it)
                captionText.visibility = VISIBLE
            }
            params.subtitleTextMessage?.let {
                captionText.text = it
                captionText.visibility = VISIBLE
            }
            params.subtitleMessageId?.let { underlineButton.setText(it) }
            params.subtitleMessage?.let { underlineButton.text = it }
            // The underline button's icon and click listener are set only when the button gets
            // text; an icon id of 0 is skipped.
            if (params.subtitleMessageId != null || params.subtitleMessage != null) {
                underlineButton.visibility = VISIBLE
                underlineButton.apply {
                    params.subtitleIconId?.let {
                        if (it != 0) {
                            setIcon(ContextCompat.getDrawable(context, it))
                        }
                    }
                    setOnClickListener { view ->
                        params.subtitleButtonListener?.onClick(view)
                        params.postClickAction?.let { it() }
                    }
                }
            }
        }
    }

    private fun updateLayoutForAlignment() {
        // The LEFT layout applies only when the icon is not VISIBLE; with an icon, LEFT falls back
        // to the same title margin as CENTER.
        if (alignment == Alignment.LEFT && binding.iconImage.visibility != VISIBLE) {
            binding.run {
                rootLayout.applySpacing(root.resources.getDimensionPixelOffset(DimenIds.CONTENT_SPACING))

                titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                    goneTopMargin = 0
                }
                titleText.gravity = Gravity.START
                subtitleText.gravity = Gravity.START
                captionText.gravity = Gravity.START
                // Moves the underline button to the right of the primary button and centers it
                // vertically on the primary button; its old start, end and top constraints are
                // unset so they do not conflict.
                underlineButton.apply {
                    TextViewUtils.applyStyle(this, SnackbarColors.LEFT_SUBTITLE_STYLE)
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0
                        leftMargin = root.resources.getDimensionPixelOffset(DialogDimens.SUBTITLE_LEFT_MARGIN)
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        startToEnd = primaryButton.id
                        topToTop = primaryButton.id
                        bottomToBottom = primaryButton.id
                    }
                }
                primaryButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalWeight = 0f
                }
                // Places the secondary button after the primary button with BUTTON_SPACING between
                // them.
                secondaryButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToEnd = primaryButton.id
                    leftMargin = root.resources.getDimensionPixelOffset(DimenIds.BUTTON_SPACING)
                }
                spacer.visibility = GONE
            }
        } else {
            // This branch only sets the title margins, so LEFT adjustments from an earlier call
            // stay in place; both branches also reset goneTopMargin to 0.
            binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = binding.root.resources.getDimensionPixelOffset(DimenIds.TITLE_TOP_MARGIN)
                goneTopMargin = 0
            }
        }
    }

    /**
     * A lone visible CTA, or the positive button with the subtitle, is centered by constraining
     * both sides to the parent; any other case keeps the layout's constraints.
     */
    private fun applyCtaVisibility(ctaOptions: DialogVisibility) {
        binding.run {
            when (ctaOptions) {
                DialogVisibility.POSITIVE_VISIBLE -> {
                    primaryButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.NEGATIVE_VISIBLE -> {
                    secondaryButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.SUBTITLE_VISIBLE -> {
                    underlineButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                DialogVisibility.POSITIVE_AND_SUBTITLE_VISIBLE -> {
                    primaryButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                    underlineButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        marginEnd = 0
                    }
                }
                else -> {
                    // nothing to adjust
                }
            }
        }
    }

    /**
     * Relays out at once, using whatever icon visibility is currently bound.
     */
    fun updateAlignment(alignment: Alignment) {
        this.alignment = alignment
        updateLayoutForAlignment()
    }

    /**
     * updateLayoutForAlignment later resets goneTopMargin to 0, so a non-zero value must be set
     * after setupViews to take effect.
     */
    fun setTitleGoneTopMargin(titleGoneTopMargin: Int) {
        binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            goneTopMargin = titleGoneTopMargin
        }
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            DialogStyleable.MessageBlockLayout
        )
            .apply {
                // Defaults to CONTENT_SPACING when the attribute is absent; setupViews overrides
                // this value.
                setTitleGoneTopMargin(
                    getDimensionPixelSize(
                        DialogStyleable.MessageBlockLayout_titleGoneTopMargin,
                        context.resources.getDimensionPixelOffset(DimenIds.CONTENT_SPACING)
                    )
                )
                // The default of 0 and any unknown code both give CENTER.
                alignment = Alignment.fromCode(
                    getInteger(DialogStyleable.MessageBlockLayout_alignment, 0)
                )
            }.recycle()
    }

    /**
     * Content must be bound before the buttons and the alignment layout, because both read
     * visibility that bindContent sets.
     */
    fun setupViews(params: MessageBlockParams) {
        bindContent(params)
        bindButtons(params)
        updateLayoutForAlignment()
    }
}
