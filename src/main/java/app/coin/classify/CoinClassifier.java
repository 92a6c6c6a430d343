/*
 * Supplies the coin model's asset names and its before- and after-inference normalization steps to
 * the ImageClassifier base, which is built from the given context, options and input image size.
 */
package app.coin.classify;

import android.content.Context;

import java.io.IOException;

import normalize.Normalization;
import ops.TensorOperation;

/**
 * TensorFlow Lite classifier for the coin model.
 */
public class CoinClassifier extends ImageClassifier {

    /**
     * Initializes a {@code ImageClassifier}.
     *
     * @param activity the current application context.
     */
    public CoinClassifier(Context activity, Options options, int input_image_size) throws IOException {
        super(activity, options, input_image_size);
    }

    @Override
    protected String getModelFileName() {
        return "coin_classification.tflite";
    }

    @Override
    protected String getLabelsFileName() {
        return "coin_labels.txt";
    }

    @Override
    protected TensorOperation getPreprocessNormalizeOp() {
        return new Normalization(0.0f, 1.0f);
    }

    @Override
    protected TensorOperation getPostprocessNormalizeOp() {
        // The postprocess step differs from the preprocess one only in its second argument, 255
        // instead of 1.
        return new Normalization(0.0f, 255.0f);
    }
}
