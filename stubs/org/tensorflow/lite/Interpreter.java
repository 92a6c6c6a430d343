/*
 * Stand-in for TensorFlow Lite's Interpreter, whose native runtime loads on no Linux JVM here. It
 * reads the stand-in model file (see FirebaseModelDownloader): the input shape, and one reference
 * colour per output. run() scores every output from the input image it is given: the closer the
 * image's mean colour to an output's reference colour, the higher its score (0-255, UINT8).
 */
package org.tensorflow.lite;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class Interpreter {
    private final int[] inputShape;
    private final List<int[]> references = new ArrayList<>();
    private boolean closed;

    public Interpreter(File modelFile) {
        int[] shape = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(modelFile))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\s+");
                if (f[0].equals("input")) {
                    shape = new int[]{1, Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3])};
                } else {
                    references.add(new int[]{Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3])});
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (shape == null) throw new IllegalArgumentException("The model file names no input: " + modelFile);
        inputShape = shape;
    }

    /**
     * The index is ignored and every index gives the one input tensor, where TensorFlow Lite
     * rejects an index past the model's inputs.
     */
    public Tensor getInputTensor(int index) {
        return new ModelTensor(inputShape);
    }

    public Tensor getOutputTensor(int index) {
        return new ModelTensor(new int[]{1, references.size()});
    }

    /** input: the RGB bytes of the image; output: one UINT8 score per reference colour. */
    public void run(Object input, Object output) {
        if (closed) throw new IllegalStateException("The interpreter has been closed.");
        // Only a ByteBuffer input is taken; TensorFlow Lite also accepts Java arrays, which fail
        // this cast.
        ByteBuffer pixels = ((ByteBuffer) input).duplicate();
        pixels.rewind();
        long[] sum = new long[3];
        int count = 0;
        while (pixels.remaining() >= 3) {
            for (int c = 0; c < 3; c++) sum[c] += pixels.get() & 0xFF;
            count++;
        }
        ByteBuffer scores = (ByteBuffer) output;
        for (int[] reference : references) {
            double distance2 = 0;
            for (int c = 0; c < 3; c++) {
                double d = (count == 0 ? 0 : (double) sum[c] / count) - reference[c];
                distance2 += d * d;
            }
            scores.put((byte) Math.round(255 * Math.exp(-distance2 / (2 * 60.0 * 60.0))));
        }
        scores.rewind();
    }

    private static final class ModelTensor implements Tensor {
        private final int[] shape;

        ModelTensor(int[] shape) {
            this.shape = shape;
        }

        @Override public DataType dataType() { return DataType.UINT8; }
        @Override public int numDimensions() { return shape.length; }
        @Override public int numElements() { int n = 1; for (int s : shape) n *= s; return n; }
        @Override public int numBytes() { return numElements(); }
        @Override public int[] shape() { return shape.clone(); }
        @Override public int[] shapeSignature() { return shape.clone(); }
        /**
         * Index, name and quantization are fixed, and the read-only buffer is a fresh zero-filled
         * one, not the tensor's data as in TensorFlow Lite.
         */
        @Override public int index() { return 0; }
        @Override public String name() { return "tensor"; }
        @Override public QuantizationParams quantizationParams() { return new QuantizationParams(1f / 255, 0); }
        @Override public ByteBuffer asReadOnlyBuffer() { return ByteBuffer.allocate(numBytes()).asReadOnlyBuffer(); }
    }

    /** Releases the model; the interpreter runs no more after it. */
    public void close() {
        closed = true;
        references.clear();
    }
}
