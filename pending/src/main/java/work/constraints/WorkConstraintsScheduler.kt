package work.constraints

import model.WorkSpec

/**
 * A scheduler for processing [WorkSpec]s
 */
public interface WorkConstraintsScheduler {

    /**
     * Schedule these [WorkSpec].
     *
     * @param workSpecs The [WorkSpec]s that should be scheduled.
     */
    public fun replace(workSpecs: Iterable<WorkSpec>)

    public fun reset()
}
