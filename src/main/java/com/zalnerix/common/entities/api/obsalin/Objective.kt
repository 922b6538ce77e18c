package com.zalnerix.common.entities.api.obsalin

/** A training objective of the self-training catalogue. */
data class Objective(val idObjective: Int, val objective: String, val pictureUrl: String? = null)

/** A self-training routine the member can take. */
data class Template(val idTemplate: Int, val description: String?)
