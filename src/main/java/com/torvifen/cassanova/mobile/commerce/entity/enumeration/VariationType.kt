package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * variation type
 */
enum class VariationType
{
//    #### Enumeration `VariationType`
//
//    The types of possible variations are described
//
//    Values:
//
//    - `CUSTOMER`: a variation to be applied to all prices with reference to the Direct Selling sales team customers’ intended for online ordering,\
//    - `ORGANIZATION`: variation to be applied to all prices with reference to customers associated with the active organization that are intended for online ordering,\
//    - `FIDELITY_CIRCUIT`: a variation to be applied to the total of orders, for users who belong to the fidelity program ,\
//    - `ROUNDING`: rounding when displaying the total amount of the shopping cart for the FidelityCircuit variation.


    CUSTOMER,

    ORGANIZATION,

    FIDELITY_CIRCUIT,

    ROUNDING
}
