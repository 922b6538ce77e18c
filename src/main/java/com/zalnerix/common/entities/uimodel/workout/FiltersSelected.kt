package com.zalnerix.common.entities.uimodel.workout

/** The filters picked on the self-assigned workout list. */
data class FiltersSelected(val objectives: List<Int> = emptyList())
