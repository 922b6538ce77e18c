package com.zalnerix.common.entities.uimodel.obsalin

import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template

/** The self-training catalogue: each objective with its routines. */
data class ObsaLinModel(val rows: List<Pair<Objective, List<Template>>>)
