// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs the component's MATLAB functions with octave-cli in its extraction folder. */
public class MWMCR
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /** Extracts the component's MATLAB file, to be run by the new instance. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> anchor, String componentName,
                                    String componentId, int[] runtimeVersion) throws MWException
    {
        File folder = options.getExtractLocation().getFolder(componentId);
        String fileName = componentName + ".m";
        try (InputStream in = options.getCtfSource().open(fileName)) {
            if (in == null) {
                throw new MWException("The component archive has no " + fileName);
            }
            // Through a new file: a folder that is its own source keeps its file.
            Path part = Files.createTempFile(Files.createDirectories(folder.toPath()), componentName, ".part");
            Files.copy(in, part, StandardCopyOption.REPLACE_EXISTING);
            Files.move(part, new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(folder);
    }

    /** @return The inputs as <code>invoke</code> takes them. */
    public static List<Object> getRhsCompat(Object[] inputs, MWFunctionSignature signature)
    {
        return Arrays.asList(inputs);
    }

    /** Runs the function; sets outputs as double[][], or String for char. */
    public void invoke(List outputs, List inputs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("Disposed");
        }
        StringBuilder call = new StringBuilder();
        for (Object input : inputs) {
            call.append(call.length() == 0 ? "" : ", ").append(literal(input));
        }
        String script = "o = cell(1, " + outputs.size() + ");\ntry\n" + (outputs.isEmpty() ? "" : "[o{:}] = ")
            + signature.fName + "(" + call + ");\ncatch err\nprintf('\\n#%s', err.message); exit(1);\nend\n"
            + "for k = 1:numel(o)\nprintf('\\n#%d %d %d', ischar(o{k}), size(o{k})); printf(' %.17g', o{k});\nend\n";
        try {
            File out = File.createTempFile("octave", ".out");
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--no-history")
                .directory(fFolder).redirectErrorStream(true).redirectOutput(out).start();
            OutputStream in = octave.getOutputStream();
            in.write(script.getBytes());
            in.close();
            int status = octave.waitFor();
            // Printed text, then the error or each output after "\n#".
            String[] text = new String(Files.readAllBytes(out.toPath())).split("\n#");
            out.delete();
            System.out.print(text[0]);
            if (status != 0) {
                throw new MWException(text[text.length - 1].trim());
            }
            for (int i = 1; i < text.length; i++) {
                outputs.set(i - 1, value(text[i].trim().split(" ")));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    /** Runs the function with command-line strings as inputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /** Ends this instance: later calls fail. */
    public void dispose()
    {
        fDisposed = true;
    }

    // A Java input as an Octave expression.
    private static String literal(Object input)
    {
        if (!input.getClass().isArray()) {
            return input instanceof String ? "'" + ((String) input).replace("'", "''") + "'"
                : input instanceof Boolean ? input.toString()
                : String.valueOf(((Number) input).doubleValue()).replace("Infinity", "Inf");
        }
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < Array.getLength(input); i++) {
            Object element = Array.get(input, i);
            text.append(i == 0 ? "" : element.getClass().isArray() ? ";" : ",").append(literal(element));
        }
        return text + "]";
    }

    // An output from: is char, rows, columns, values by column.
    private static Object value(String[] fields)
    {
        int rows = Integer.parseInt(fields[1]);
        double[][] matrix = new double[rows][Integer.parseInt(fields[2])];
        StringBuilder text = new StringBuilder();
        for (int i = 3; i < fields.length; i++) {
            double x = Double.parseDouble(fields[i].replace("Inf", "Infinity"));
            matrix[(i - 3) % rows][(i - 3) / rows] = x;
            text.append((char) x);
        }
        return fields[0].equals("1") ? text.toString() : matrix;
    }
}
