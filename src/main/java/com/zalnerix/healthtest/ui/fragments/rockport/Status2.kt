package com.zalnerix.healthtest.ui.fragments.rockport

/** Whether the test's results arrived. */
typealias Status2 = viewmodels.TestStatus
