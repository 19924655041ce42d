package com.torvifen.mc.model.mc

import org.joda.time.LocalDate

data class DeliveryDay(val day: LocalDate, val times: List<DeliveryTime>)
