package app.strategy

/** A way of doing a job, handed out by SafeSuppressor.createStrategy. */
interface Strategy

/** The strategy used when no other is asked for. */
class DefaultStrategy : Strategy
