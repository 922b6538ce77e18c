package com.zalnerix.common.entities.api

/** Centres the member can choose; the pickers hand them on whole. */
class CentersData
