package unnamed

public fun Source.toFlow(): Flow {
    return FlowImpl(this)
}
