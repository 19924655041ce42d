package unnamed

/** Collects the ids of the sales points whose subscription was deleted, as [ListResultCombiner] does for the new ones. */
val UnsubscribeResultCombiner = ListResultCombiner
