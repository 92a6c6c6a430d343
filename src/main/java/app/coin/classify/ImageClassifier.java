/*
 * Runs a TensorFlow Lite image classifier. The constructor copies the subclass's model asset into
 * the cache directory, opens an Interpreter on that copy and loads the label list. recognizeImage
 * then crops a bitmap to a central square, resizes it to inputImageSize, applies the subclass's
 * preprocess op, runs the model once and applies the postprocess op to the scores. Subclasses
 * supply the four abstract hooks: two asset names and two normalization ops.
 */
package app.coin.classify;

import android.content.Context;
import android.graphics.Bitmap;

import com.renviren.android.coinidentifier.app.tensor_lite.models.Recognition;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.Tensor;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp;
import org.tensorflow.lite.support.label.TensorLabel;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ops.TensorOperation;

/**
 * Classifies a photo with a TensorFlow Lite model and its labels, both read from the app's assets:
 * the photo is cropped to a square, resized to the model's input and normalized as the subclass
 * says; the scores are normalized back and paired with the labels, highest first.
 */
public abstract class ImageClassifier {

    /** How the classifier runs its model; the defaults serve. */
    public static class Options {
    }

    private final Interpreter interpreter;
    private final List<String> labels;
    private final int inputImageSize;

    /**
     * getModelFileName and getLabelsFileName are called from this constructor, before subclass
     * field initializers run, so their answers must not depend on subclass fields.
     */
    protected ImageClassifier(Context context, Options options, int inputImageSize) throws IOException {
        this.inputImageSize = inputImageSize;
        // The interpreter opens a file, so the model is copied out of the assets first.
        File model = new File(context.getCacheDir(), getModelFileName());
        try (InputStream asset = context.getAssets().open(getModelFileName())) {
            // REPLACE_EXISTING overwrites a copy left by an earlier instance, so every
            // construction rewrites the file; without it the second copy would throw
            // FileAlreadyExistsException.
            Files.copy(asset, model.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        interpreter = new Interpreter(model);
        labels = FileUtil.loadLabels(context, getLabelsFileName());
    }

    protected abstract String getModelFileName();

    protected abstract String getLabelsFileName();

    protected abstract TensorOperation getPreprocessNormalizeOp();

    protected abstract TensorOperation getPostprocessNormalizeOp();

    public List<Recognition> recognizeImage(Bitmap bitmap) {
        // The image takes the data type of input tensor 0, so the bitmap's pixels are converted to
        // what the model expects.
        TensorImage image = new TensorImage(interpreter.getInputTensor(0).dataType());
        image.load(bitmap);
        // Example: a 640x480 bitmap gives cropSize 480, so the central 480x480 square is kept
        // before the resize to inputImageSize.
        int cropSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        ImageProcessor processor = new ImageProcessor.Builder()
                .add(new ResizeWithCropOrPadOp(cropSize, cropSize))
                .add(new ResizeOp(inputImageSize, inputImageSize, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                .add(getPreprocessNormalizeOp())
                .build();
        Tensor outputTensor = interpreter.getOutputTensor(0);
        TensorBuffer scores = TensorBuffer.createFixedSize(outputTensor.shape(), outputTensor.dataType());
        // rewind sets the output buffer's position to zero so the interpreter writes scores from
        // the start of the buffer.
        interpreter.run(processor.process(image).getBuffer(), scores.getBuffer().rewind());

        TensorProcessor postprocessor = new TensorProcessor.Builder().add(getPostprocessNormalizeOp()).build();
        // Labels pair with scores by position, and two equal labels leave a single map entry.
        Map<String, Float> labelled = new TensorLabel(labels, postprocessor.process(scores)).getMapWithFloatValue();
        List<Recognition> recognitions = new ArrayList<>();
        for (Map.Entry<String, Float> entry : labelled.entrySet()) {
            recognitions.add(new Recognition(entry.getKey(), entry.getValue()));
        }
        // Sorting is descending by score, so scores 0.2 and 0.7 come out as 0.7 then 0.2.
        recognitions.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        return recognitions;
    }
}
