package autofill

/**
 * What AutofillViewWrapper stands for: the autofill framework reached through a view.
 */
internal interface AutofillHost
