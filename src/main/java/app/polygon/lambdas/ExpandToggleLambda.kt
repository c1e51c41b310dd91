package app.polygon.lambdas

/** Click handler: expands the section when collapsed, collapses it when expanded. */
class ExpandToggleLambda constructor(
    val isExpanded: Boolean,
    val onExpand: (Long) -> Unit,
    val sectionId: Long,
    val onCollapse: (Long) -> Unit,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // kind is never read; both branches receive the same sectionId.
        if (!isExpanded) onExpand(sectionId) else onCollapse(sectionId);
    }
}
