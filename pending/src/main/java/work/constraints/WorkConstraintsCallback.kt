package work.constraints

import model.WorkSpec

/**
 * Callbacks for [WorkSpec]s which are Constrained or Unconstrained.
 */
public interface WorkConstraintsCallback {
    /**
     * Invoked when [WorkSpec]s become unconstrained.
     *
     * @param workSpecs The list of [WorkSpec]s that are unconstrained.
     */
    public fun onWorkSpecsUnconstrained(workSpecs: List<WorkSpec>)

    /**
     * Invoked when [WorkSpec]s become constrained.
     *
     * @param workSpecs The list of [WorkSpec]s that are constrained.
     */
    public fun onWorkSpecsConstrained(workSpecs: List<WorkSpec>)
}
