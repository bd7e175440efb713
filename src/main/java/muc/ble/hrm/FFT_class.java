/*
 * Runs an in-place radix-2 FFT over paired real and imaginary arrays and stores the bin
 * magnitudes. Consecutive bins are split into VLF, LF, HF and out-of-band arrays whose sizes come
 * from counts in DrawCurve. m_adjust_FFT_Spektral_Total_Sum_Plot then folds each band onto its
 * peak bin, rebuilds the total-sum plot array, computes band totals and the LF/HF ratio, and
 * returns a text summary. All results live in public static fields, so each call overwrites the
 * previous one. Failures come back as strings rather than thrown exceptions.
 */
package muc.ble.hrm;

public class FFT_class {

    public static double[]  FFT_Plot_Y_Amplitude_Array=new double[0];
    public static double[]  FFT_Plot_Y_AmplitudeTotalSum_Array=new double[0];
    public static double[] FFT_Array_Freq_Values_Intervalle=new double[0];
    public static float  VLF_GesamtPower;
    public static float  LF_GesamtPower;
    public static float  HF_GesamtPower;
    public static float  LF_HF_GesamtPower;

    static float[] VLF_Amplitude_array;
    static float[] LF_Amplitude_array;
    static float[] HF_Amplitude_array;
    static float[] frequency_out_of_band_Amplitude_array;



    /**
     * Both input arrays are overwritten with the spectrum. The method returns an error text for
     * mismatched lengths, a non-power-of-two length, or failed band writes, and otherwise the
     * summary.
     */
    public static String FFT_fast_Fourier_transform(double[] re, double[] im)
    {
        int n = re.length;
        if (re.length != im.length)
            return "IllegalArgumentException('Mismatched lengths')";

        // levels is log2(n) when n is a power of two. For n=256 there are 23 leading zeros, giving
        // levels 8, and 1<<8 equals 256. For n=300, levels is also 8 and 256≠300, so it is
        // rejected. For n=0, levels is -1 and 1<<-1 is Integer.MIN_VALUE, so it is rejected too.
        int levels = 31 - Integer.numberOfLeadingZeros(n);
        if (1 << levels != n)
            return "IllegalArgumentException('Length is not a power of 2')";

        // Twiddle tables span half a circle; entry k holds cos and sin of 2πk/n.
        double[] cosTable = new double[n / 2];
        double[] sinTable = new double[n / 2];
        for (int i = 0; i < n / 2; i++) {
            cosTable[i] = Math.cos(2 * Math.PI * i / n);
            sinTable[i] = Math.sin(2 * Math.PI * i / n);
        }

        for (int i = 0; i < n; i++) {
            // Bit-reversal permutation: the 32-bit reversal is shifted down to keep only levels
            // bits. With n=8, i=1 (001) maps to j=4 (100). Swapping only when j>i swaps each pair
            // once.
            int j = Integer.reverse(i) >>> (32 - levels);
            if (j > i) {
                double temp = re[i];
                re[i] = re[j];
                re[j] = temp;
                temp = im[i];
                im[i] = im[j];
                im[j] = temp;
            }
        }

        // Butterfly stages double size from 2 to n, and tablestep picks every (n/size)-th twiddle
        // so each stage uses the angles 2πk/size. The pair (cos, -sin) multiplies by e^(-iθ),
        // which is a forward transform.
        for (int size = 2; size <= n; size *= 2) {
            int halfsize = size / 2;
            int tablestep = n / size;
            for (int i = 0; i < n; i += size) {
                for (int j = i, k = 0; j < i + halfsize; j++, k += tablestep) {
                    double tpre = re[j + halfsize] * cosTable[k] + im[j + halfsize] * sinTable[k];
                    double tpim = -re[j + halfsize] * sinTable[k] + im[j + halfsize] * cosTable[k];
                    re[j + halfsize] = re[j] - tpre;
                    im[j + halfsize] = im[j] - tpim;
                    re[j] += tpre;
                    im[j] += tpim;
                }
            }
            // Leaving the loop here keeps size*=2 from overflowing to a negative number when n is
            // 2^30.
            if (size == n)
                break;
        }

        // exclusive upper bin index of each frequency band
        int End_Freq_Intervall_VLF = DrawCurve.x_mal_für_VLF_array + 0;
        // The bands are contiguous. With counts 5, 10, 20 and 4, VLF covers bins 0–4, LF 5–14, HF
        // 15–34 and out-of-band 35–38.
        int End_Freq_Intervall_LF = DrawCurve.x_mal_für_LF_array + End_Freq_Intervall_VLF;
        int End_Freq_Intervall_HF = DrawCurve.x_mal_für_HF_array + End_Freq_Intervall_LF;
        int End_Freq_Intervall_frequency_out_of_band = DrawCurve.x_mal_für_frequency_out_of_band + End_Freq_Intervall_HF;

        VLF_Amplitude_array=new float[DrawCurve.x_mal_für_VLF_array];
        LF_Amplitude_array=new float[DrawCurve.x_mal_für_LF_array];
        HF_Amplitude_array=new float[DrawCurve.x_mal_für_HF_array];
        frequency_out_of_band_Amplitude_array=new float[DrawCurve.x_mal_für_frequency_out_of_band];

        // Index 0 (the DC term) stays 0 in both plot arrays because the loop below starts at 1.
        FFT_Plot_Y_Amplitude_Array=new double[n];
        FFT_Plot_Y_AmplitudeTotalSum_Array =new double[n];

        String tmp="";

        for (int i = 1; i < n; i++)
        {
            // Bins past the out-of-band end are kept only in the plot arrays.
            double amplitude = Math.sqrt(re[i] * re[i] + im[i] * im[i]);
            FFT_Plot_Y_Amplitude_Array[i]=amplitude;
            FFT_Plot_Y_AmplitudeTotalSum_Array[i]=FFT_Plot_Y_Amplitude_Array[i] ;

            if (i < End_Freq_Intervall_VLF)
            {
                // A band's local index is i minus the band's start bin. Any exception appends the
                // bin number and a band tag to tmp, and the loop continues.
                try {
                    VLF_Amplitude_array[i] = (float) amplitude;
                } catch (Exception e) {
                    tmp = tmp + i + "  VL  ";
                }
            }
            if (i >= End_Freq_Intervall_VLF && i < End_Freq_Intervall_LF)
            {
                try {
                    LF_Amplitude_array[i - End_Freq_Intervall_VLF] = (float) amplitude;
                } catch (Exception e) {
                    tmp = tmp + i + "  L  ";
                }
            }
            if (i >= End_Freq_Intervall_LF && i < End_Freq_Intervall_HF)
            {
                try {
                    HF_Amplitude_array[i - End_Freq_Intervall_LF] = (float) amplitude;
                } catch (Exception e) {
                    tmp = tmp + i + "  H  ";
                }
            }
            if (i >= End_Freq_Intervall_HF && i < End_Freq_Intervall_frequency_out_of_band)
            {
                try {
                    frequency_out_of_band_Amplitude_array[i - End_Freq_Intervall_HF] = (float) amplitude;
                } catch (Exception e) {
                    tmp = tmp + i + "  outOfBand  ";
                }
            }
        }





        // The summary is built only when no band write failed. Otherwise the error list is
        // returned and the static band arrays are left partly filled.
        if(tmp.equalsIgnoreCase("")==true)
        {
            return(m_adjust_FFT_Spektral_Total_Sum_Plot());
        }
        else
        {
            return(tmp);
        }




    }
    /**
     * Relies on the band arrays filled by FFT_fast_Fourier_transform, and mutates them in place.
     */
    private static String m_adjust_FFT_Spektral_Total_Sum_Plot()
    {
        String tmp="";
        int i;

        // each band: add all amplitudes onto the peak bin and clear the others
        double max_value_VLF=0;
        // Only a strictly greater value replaces the peak, so ties keep the earliest bin and an
        // all-zero band keeps bin 0. For example, [2,7,3] has its peak at index 1 and becomes
        // [0,12,0].
        int max_index_VLF=0;
        for( i=0;i<VLF_Amplitude_array.length;i++)
        {
            double new_value=VLF_Amplitude_array[i];
            if(new_value>max_value_VLF)
            {
                max_value_VLF=new_value;
                max_index_VLF=i;
            }

        }
        // The summing pass must finish before the zeroing pass; zeroing first would discard the
        // values being added.
        for( i=0;i<VLF_Amplitude_array.length;i++)
        {
            if(i !=max_index_VLF)
                VLF_Amplitude_array[max_index_VLF]+=VLF_Amplitude_array[i];

        }
        for( i=0;i<VLF_Amplitude_array.length;i++)
        {
            if(i !=max_index_VLF)
                VLF_Amplitude_array[i]=0;
        }

        double max_value_LF=0;
        int max_index_LF=0;
        for( i=0;i<LF_Amplitude_array.length;i++)
        {
            double new_value=LF_Amplitude_array[i];
            if(new_value>max_value_LF)
            {
                max_value_LF=new_value;
                max_index_LF=i;
            }

        }
        for( i=0;i<LF_Amplitude_array.length;i++)
        {
            if(i !=max_index_LF)
                LF_Amplitude_array[max_index_LF]+=LF_Amplitude_array[i];

        }
        for( i=0;i<LF_Amplitude_array.length;i++)
        {
            if(i !=max_index_LF)
                LF_Amplitude_array[i]=0;
        }

        double max_value_HF=0;
        int max_index_HF=0;
        for( i=0;i<HF_Amplitude_array.length;i++)
        {
            double new_value=HF_Amplitude_array[i];
            if(new_value>max_value_HF)
            {
                max_value_HF=new_value;
                max_index_HF=i;
            }

        }
        for( i=0;i<HF_Amplitude_array.length;i++)
        {
            if(i !=max_index_HF)
                HF_Amplitude_array[max_index_HF]+=HF_Amplitude_array[i];

        }
        for( i=0;i<HF_Amplitude_array.length;i++)
        {
            if(i !=max_index_HF)
                HF_Amplitude_array[i]=0;
        }


        // The total-sum plot is cleared, then VLF, LF and HF are written back to back from index
        // 0. Out-of-band and higher bins stay 0.
        for (i = 0; i < FFT_Plot_Y_AmplitudeTotalSum_Array.length; i++) {
            FFT_Plot_Y_AmplitudeTotalSum_Array[i] = 0;
        }

        for (i = 0; i < VLF_Amplitude_array.length; i++) {
            FFT_Plot_Y_AmplitudeTotalSum_Array[i] = VLF_Amplitude_array[i];
        }
        for (i = VLF_Amplitude_array.length; i < VLF_Amplitude_array.length + LF_Amplitude_array.length; i++) {
            FFT_Plot_Y_AmplitudeTotalSum_Array[i] = LF_Amplitude_array[i - VLF_Amplitude_array.length];
        }
        for (i = VLF_Amplitude_array.length + LF_Amplitude_array.length; i < VLF_Amplitude_array.length + LF_Amplitude_array.length + HF_Amplitude_array.length; i++) {
            FFT_Plot_Y_AmplitudeTotalSum_Array[i] = HF_Amplitude_array[i - (VLF_Amplitude_array.length + LF_Amplitude_array.length)];
        }


        VLF_GesamtPower = 0;
        LF_GesamtPower = 0;
        HF_GesamtPower = 0;
        LF_HF_GesamtPower = 0;

        // After folding, each band total equals its peak entry, because all other entries are
        // zero.
        for (i = 0; i < VLF_Amplitude_array.length; i++) {
            VLF_GesamtPower += VLF_Amplitude_array[i];
        }
        for (i = 0; i < LF_Amplitude_array.length; i++) {
            LF_GesamtPower += LF_Amplitude_array[i];
        }
        for (i = 0; i < HF_Amplitude_array.length; i++) {
            HF_GesamtPower += HF_Amplitude_array[i];
        }

        // Float division, so an HF total of 0 yields Infinity, or NaN when LF is also 0, rather
        // than an exception.
        LF_HF_GesamtPower = LF_GesamtPower / HF_GesamtPower;


        float freq_max_MAIN_VLF, freq_max_MAIN_LF, freq_max_MAIN_HF;

        VLF_GesamtPower = m_Convert_Float_xStellenHinterKomma(VLF_GesamtPower, 0);
        LF_GesamtPower = m_Convert_Float_xStellenHinterKomma(LF_GesamtPower, 0);
        HF_GesamtPower = m_Convert_Float_xStellenHinterKomma(HF_GesamtPower, 0);
        LF_HF_GesamtPower = m_Convert_Float_xStellenHinterKomma(LF_HF_GesamtPower, 2);
        // Peak frequency is the global bin index times the frequency step. LF and HF add the
        // preceding band lengths to turn a local index back into a bin; for example, a VLF length
        // of 5 and an LF peak at 3 give bin 8 × step.
        freq_max_MAIN_VLF = m_Convert_Float_xStellenHinterKomma((float) (max_index_VLF * DrawCurve.ppX_FreqSTEP), 4);
        freq_max_MAIN_LF = m_Convert_Float_xStellenHinterKomma((float) ((max_index_LF + VLF_Amplitude_array.length) * DrawCurve.ppX_FreqSTEP), 4);
        freq_max_MAIN_HF = m_Convert_Float_xStellenHinterKomma((float) ((max_index_HF + VLF_Amplitude_array.length + LF_Amplitude_array.length) * DrawCurve.ppX_FreqSTEP), 4);
        float ppX_FreqSTEP = m_Convert_Float_xStellenHinterKomma((float) (DrawCurve.ppX_FreqSTEP), 6);


        // A multi-line summary holding the array length, the frequency step, and for each band its
        // bin count, peak amplitude with its frequency, and folded total.
        tmp = "Array  Len: "+DrawCurve.Anzahl_Abtastwerte_n_bzw_Array_RR_len_NEU+
                "  - FreqSTEP: "+ppX_FreqSTEP+"Hz\n"+
                "Anzahl FREQs VLF= " + VLF_Amplitude_array.length + "\n" +
                "max Amplitude-VLF= " + (int) max_value_VLF + " bei freq_max_MAIN_VLF = " + freq_max_MAIN_VLF + "Hz\n" +
                "TOTAL Amplitude-VLF= " + (int) VLF_Amplitude_array[max_index_VLF] + "\n\n" +
                "Anzahl FREQs LF= " + LF_Amplitude_array.length + "\n" +
                "max Amplitude-LF= " + (int) max_value_LF + " bei freq_max_MAIN_LF = " + freq_max_MAIN_LF + "Hz\n" +
                "TOTAL qAmplitude-LF= " + (int) LF_Amplitude_array[max_index_LF] + "\n\n" +
                "Anzahl FREQs HF= " + HF_Amplitude_array.length + "\n" +
                "max Amplitude-HF= " + (int) max_value_HF + " bei freq_max_MAIN_HF = " + freq_max_MAIN_HF + "Hz\n" +
                "TOTAL Amplitude-HF= " + (int) HF_Amplitude_array[max_index_HF]
                ;

        return (tmp);
    }
    /**
     * Values 1–4 keep that many decimals. Values 5 and 6 both keep five, through the initial
     * factor of 100000. Any other value adds 0.5 and uses factor 1, so 7.6 becomes 8.1 and then
     * 8.0.
     */
    private static float m_Convert_Float_xStellenHinterKomma(float value, int Anzahl_Nach_Komma)
    {

        int faktor=100000;
        switch(Anzahl_Nach_Komma)
        {
            case 1:
                faktor = 10; break;
            case 2:
                faktor = 100; break;
            case 3:
                faktor = 1000; break;
            case 4:
                faktor = 10_000; break;
            case 5:
            case 6:
                break;
            default:
                value = value * 1 + 0.5f;
                faktor = 1; break;

        }

        // 5 / faktor is integer division and adds 0 for every factor above 1, so the int cast
        // truncates toward zero: 1.23456 with 2 decimals gives 123.456, then 123, then 1.23.
        if(faktor >1)
            value = value * faktor + 5 / faktor;

        int temp=(int)value;
        return (float)temp/faktor;

    }
}
