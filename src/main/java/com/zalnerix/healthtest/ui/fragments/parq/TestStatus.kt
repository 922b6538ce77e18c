package com.zalnerix.healthtest.ui.fragments.parq

/** Whether the test's results arrived. */
typealias TestStatus = viewmodels.TestStatus
