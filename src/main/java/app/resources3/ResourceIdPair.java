/*
 * Holds two consecutive literal ids and, between the rvalues markers, two R.plurals entries.
 */
package app.resources3;

import tv.tou.android.R;

public final class ResourceIdPair {
  public static final int first = 2131951622;

  public static final int second = 2131951623;

    // rvalues:begin
    public static final int freeTrialBillingError = R.plurals.free_trial_billing_error;
    public static final int freeTrialDays = R.plurals.free_trial_days;
    // rvalues:end
}
