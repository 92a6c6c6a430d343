package ops;

import org.tensorflow.lite.support.common.TensorOperator;

/** One step applied to a model's input or output tensor. */
public interface TensorOperation extends TensorOperator {
}
