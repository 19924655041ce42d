/*
 * Maps each variation type one-to-one between the entity enumeration and McVariationType, so a
 * round trip yields the same constant.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.VariationType
import com.torvifen.mc.model.mc.McVariationType

/**
 * With no else branch, a new constant in either enum stops compilation until it is mapped here.
 */
fun VariationType.toMcVariationType(): McVariationType = when (this) {
    VariationType.CUSTOMER -> McVariationType.CUSTOMER
    VariationType.FIDELITY_CIRCUIT -> McVariationType.FIDELITY_CIRCUIT
    VariationType.ORGANIZATION -> McVariationType.ORGANIZATION
    VariationType.ROUNDING -> McVariationType.ROUNDING
}

fun McVariationType.toModelVariationType(): VariationType = when (this) {
    McVariationType.CUSTOMER -> VariationType.CUSTOMER
    McVariationType.FIDELITY_CIRCUIT -> VariationType.FIDELITY_CIRCUIT
    McVariationType.ORGANIZATION -> VariationType.ORGANIZATION
    McVariationType.ROUNDING -> VariationType.ROUNDING
}
