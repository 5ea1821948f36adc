/*
 * Turns a flat run of JSON numbers into a Lottie GradientColor: each colour stop is four numbers
 * (position, red, green, blue in 0..1), and any trailing numbers are position/opacity pairs. parse
 * builds opaque colours, then applyOpacityStops sets each colour's alpha from the opacity stops at
 * that colour's position. colorPoints is shared state: -1 makes parse store the count it infers
 * from the data, which applyOpacityStops then uses to find where the opacity pairs start.
 */
package carmodel.presenter;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueReader<GradientColor> {
    @Override
    public GradientColor readValue(JsonReader reader, float scale)throws IOException{
        return parse(reader,scale);
    }

    private int colorPoints;

    public GradientColorParser(int colorPoints) {
        this.colorPoints = colorPoints;
    }

    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();
        // The values may be wrapped in an extra array.
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }


        // Unwrapped values are read from the array the reader already sits in, up to its end.
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }

        // For example, 10 numbers give 10 / 4 = 2 stops, which leaves 2 numbers for one opacity
        // pair.
        if (colorPoints == -1) {
            colorPoints = array.size() / 4;
        }
        float[] positions = new float[colorPoints];
        int[] colors = new int[colorPoints];

        int r = 0;
        int g = 0;
        // Needs at least colorPoints * 4 numbers, or array.get throws. r and g carry over until
        // the blue value completes a stop, so 0, 1, 0.5, 0 yields position 0 and argb(255, 255,
        // 127, 0).
        for (int i = 0; i < colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }

        GradientColor gradientColor = new GradientColor(positions, colors);
        // Now that we know the number of colors in the gradient, check to see if the data
        // contains opacity stops.
        applyOpacityStops(gradientColor, array);
        return gradientColor;
    }

    private void applyOpacityStops(GradientColor gradientColor, List<Float> array) {
        int startIndex = colorPoints * 4;
        // Without opacity stops after the color data the colors stay opaque.
        if (array.size() <= startIndex) {
            return;
        }

        int opacityStops = (array.size() - startIndex) / 2;
        double[] positions = new double[opacityStops];
        double[] opacities = new double[opacityStops];

        // startIndex is a multiple of four and so even, which is why the parity of the absolute
        // index picks positions (even) and opacities (odd); j advances after each opacity.
        for (int i = startIndex, j = 0; i < array.size(); i++) {
            if (i % 2 == 0) {
                positions[j] = array.get(i);
            } else {
                opacities[j] = array.get(i);
                j++;
            }
        }

        for (int i = 0; i < gradientColor.getSize(); i++) {
            int color = gradientColor.getColors()[i];
            int alpha = interpolateOpacity(gradientColor.getPositions()[i], positions, opacities);
            gradientColor.getColors()[i] = Color.argb(alpha, Color.red(color), Color.green(color),
                    Color.blue(color));
        }
    }

    @IntRange(from = 0, to = 255)
    private int interpolateOpacity(
            double targetPosition, double[] positions, double[] opacities) {
        // Finds the first stop at or past the target and blends its opacity with the previous one:
        // a target of 0.5 between stops at 0 and 1 gives progress 0.5 for Interpolation.lerp,
        // scaled by 255. A target past every stop, or a single stop, uses the last opacity.
        for (int i = 1; i < positions.length; i++) {
            double previousPosition = positions[i - 1];
            double position = positions[i];

            if (positions[i] >= targetPosition) {
                double progress = (targetPosition - previousPosition) / (position - previousPosition);
                return (int) (255 * Interpolation.lerp(opacities[i - 1], opacities[i], progress));
            }
        }
        return (int) (255 * opacities[opacities.length - 1]);
    }

}
