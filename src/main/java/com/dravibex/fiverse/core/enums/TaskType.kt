package com.dravibex.fiverse.core.enums

enum class TaskType {
    DEFAULT,
    GRID_CALL,
    GRID_VIEW;

    companion object {
        // Task types keyed by the constant name, as the server sends them in task_type
        val lookup: Lazy<Map<String, TaskType>> = lazy { entries.associateBy { it.name } }
    }
}
