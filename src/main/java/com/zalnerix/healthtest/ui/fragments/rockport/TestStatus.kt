package com.zalnerix.healthtest.ui.fragments.rockport

/** Whether the test's results arrived. */
typealias TestStatus = viewmodels.TestStatus
