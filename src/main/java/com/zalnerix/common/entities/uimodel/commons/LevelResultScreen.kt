/*
 * Orders outcomes from best to worst; SUCCESS is ResultData's default level.
 */
package com.zalnerix.common.entities.uimodel.commons

/**
 * How serious the outcome on a result screen is; it picks the screen's colour.
 */
enum class LevelResultScreen {
    SUCCESS,
    WARNING,
    ERROR
}
