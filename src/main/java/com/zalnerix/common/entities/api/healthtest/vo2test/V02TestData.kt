package com.zalnerix.common.entities.api.healthtest.vo2test

/** One VO2 max result, in ml/kg/min, measured on [date] ("yyyy-MM-dd"). */
data class V02TestResult(val date: String, val vo2: Double)

/** The member's VO2 max results, as the members server lists them. */
class V02TestData : ArrayList<V02TestResult>()
