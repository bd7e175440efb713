/*
 * Plays a one-second beep whose pitch rises as the current heart rate moves above a resting rate.
 * m_genFreqAndPlayTone runs three steps in order: it maps the two rates to a frequency, fills the
 * shared sample and byte buffers with a faded sine wave, and then hands the bytes to a new
 * AudioTrack. The buffers and the last track live in fields and are reused, so each call
 * overwrites the previous tone's data and releases the previous track.
 */
package muc.ble.hrm;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class x_GenerateSoundFrequency 
{
    private static final int duration     = 1;
    
    private static final int sampleRate   = 8000;
    
    /**
     * That is 8000 samples, one second of mono audio. The byte buffer is twice that, 16000 bytes,
     * for 16-bit samples.
     */
    private static final int numSamples   = duration * sampleRate;
    
    private static final int m_generatedSnd_length = numSamples*2;
    
    private static final double LOWEST_ToneFrequency = 250.0;
    
    private static final int m_440Hz_BPM = 4;
    
    private static final double maximum_amplitude = Short.MAX_VALUE;
    
    private double actual_ToneFrequency;
    
    private           double sample[]                = new double[numSamples];
    private           byte   m_generatedSnd[]        = new byte[m_generatedSnd_length];
    private           AudioTrack m_audioTrack;
    public void m_genFreqAndPlayTone(int currBPM, int restingBPM)
    {
        int current_ToneFrequency = m_Define_Frequency(currBPM, restingBPM);
        m_Generate_ToneSamplesArray_from_Frequency(current_ToneFrequency);
        m_PlaySound();
    }
    private int m_Define_Frequency(int currBPM, int restingBPM)
    {
        int current_ToneFrequency;
        
        // The offset is 4 plus the rise over rest. For example, currBPM 80 and restingBPM 70 give
        // 14.
        int bpm_x=m_440Hz_BPM+(currBPM-restingBPM);
        
        // parabola input is capped at 100
        if (bpm_x>100)
        { 
           bpm_x=100;
        }
        
        double bpm_x_summand = ((double)bpm_x) * 37.9;
        
        double bpm_x2_summand = (-0.2) * Math.pow(bpm_x, 2);
        
        // This is a downward parabola. At x=4 it gives -3.2 + 151.6 + 200 = 348.4. At the cap
        // x=100 it gives 1990, just past the peak near x=95.
        actual_ToneFrequency = bpm_x2_summand + bpm_x_summand + 200.0;

        // Rates well below rest give low or negative values; for example, x=-10 yields -199.
        // Anything under 250 Hz is raised to 250.
        if (actual_ToneFrequency < LOWEST_ToneFrequency) actual_ToneFrequency = LOWEST_ToneFrequency;
        
        current_ToneFrequency = (int)actual_ToneFrequency;
        
        return current_ToneFrequency;
    }
    private void m_Generate_ToneSamplesArray_from_Frequency(int current_ToneFrequency)
    {
        for (int i=0 ; i<numSamples ; ++i)
        {     
              sample[i] = 0;
        }

        for (int i=0 ; i<numSamples ; ++i)
        {
              // sampleRate/current_ToneFrequency is integer division, so the period is a whole
              // number of samples. For example, 8000/348 = 22, which sounds at about 364 Hz rather
              // than 348.
              sample[i] = Math.sin(2 * Math.PI * i / (sampleRate/current_ToneFrequency));
        }

        int idx = 0;
        
        double weight_and_fading = 0;
        
        int fadeIN=500;
        
        int fadeOUT=7000;
        
        for (final double dVal : sample)
        {

               short val = (short) ((dVal * maximum_amplitude));
               
               
               // idx counts bytes and advances by two per sample. So fadeIN 500 covers samples 0
               // to 250, and fadeOUT 7000 starts at sample 3500, just under half a second in.
               if(idx<=fadeIN)
               {
                   val = (short) ((dVal * maximum_amplitude * weight_and_fading));
               }
                   
               if((idx>fadeIN)&&(idx<fadeOUT))
               {
                   val = (short) ((dVal * maximum_amplitude));
               }   

               if(idx>=fadeOUT)
               {
                   val = (short) ((dVal * maximum_amplitude * weight_and_fading));
               }   
               
               if(idx<=fadeIN)
               {
                   // The weight starts at 0 and rises by 0.01 per sample. It reaches full level
                   // after about 100 samples and stops rising once it passes 1.0.
                   if(weight_and_fading<=1.0){weight_and_fading=weight_and_fading+0.01;}
               }

               if(idx>=fadeOUT)
               {
                   // From sample 3500 the weight falls by 0.01 per sample, so after roughly a
                   // hundred samples the rest of the second is near silence.
                   if(weight_and_fading>=0.0){weight_and_fading=weight_and_fading-0.01;}
               }
               
               // 16-bit PCM, little-endian
               m_generatedSnd[idx++] = (byte) (val & 0x00ff);
               // val is sign-extended to int before masking, so & 0xff00 keeps only bits 8 to 15.
               // For example, val = -2 (0xFFFE) gives the bytes 0xFE then 0xFF.
               m_generatedSnd[idx++] = (byte) ((val & 0xff00) >>> 8);
               
        }
    }
    private void m_PlaySound()
    {
        
        // Any exception while building or starting the track is caught and ignored, so the caller
        // then gets no tone and no error.
        try
        {  
            // Releasing the previous track frees its resources and ends it if it is still
            // sounding, so a new call cuts off the old tone.
            if (m_audioTrack != null)
            {
                m_audioTrack.release();
            }
            // The buffer size equals the whole tone, so the single write below fits. In stream
            // mode the data is written before play, so playback starts with the full tone already
            // queued.
            m_audioTrack = new android.media.AudioTrack(AudioManager.STREAM_ALARM,
                                                        sampleRate,
                                                        AudioFormat.CHANNEL_OUT_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT,
                                                        m_generatedSnd_length,
                                                        AudioTrack.MODE_STREAM);
            m_audioTrack.write(m_generatedSnd, 0, m_generatedSnd_length);
            m_audioTrack.play();

        }
          catch(Exception ex)
        {
              
              
        }
    }

}
