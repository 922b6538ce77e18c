package com.zalnerix.common.entities.api.training.historical

/** The past sessions in which the member did one exercise, newest first. */
class HistoricalSessionsList : ArrayList<HistoricalSession>()

/** [date] is an ISO date (yyyy-MM-dd); [series] what was done that day. */
data class HistoricalSession(val date: String, val series: String)
