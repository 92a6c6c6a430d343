/*
 * Example: mean 127.5 and stddev 127.5 map 0 to -1 and 255 to 1, with the same pair used for every
 * channel.
 */
package normalize;

import org.tensorflow.lite.support.common.ops.NormalizeOp;

import ops.TensorOperation;

/** Maps each value x to (x - mean) / stddev. */
public class Normalization extends NormalizeOp implements TensorOperation {
    public Normalization(float mean, float stddev) {
        super(mean, stddev);
    }
}
