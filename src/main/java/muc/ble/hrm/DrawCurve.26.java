package muc.ble.hrm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.view.View;
import java.util.List;

/**
 *  Wir zeichnen unsere BPM-Kurve.
 */
public class DrawCurve extends Activity {

	private List<Point> ArrayList_of_all_Points;

	private int Startpunkt_der_x_Achse;
	private float Nullpunkt_unten_y_Achse;

	private int x_Achsen_MAX_Laenge;

    private int xx_Int_actual_Mittelwert_aller_BPMs;
	private int min_BPM_display; 
	private float MultiFaktor;


	private int x_COLOR_BPMcurve;
 
	private int x_maxLimit_HR;

	private String tmp_showText100;
	private int x_received_BPM_Counter;
	  private int Int_received_BPM;
	   private String UNICODE_avg, CallingActivity_ClassName;

		  private float ScW20, ScH10, ScH15, ScW80, ScH30, ScH70;

		  private Record_HRV mRecord_HRV;

		  private int x_90_100_HR_u, x_80_90_HR_u,x_70_80_HR_u,x_60_70_HR_u,x_50_60_HR_u;
	private int x_dispBeg_HR;

	private int x_COLOR_R;

	private int x_COLOR_G;

	private int x_COLOR_B;

	private int x_RR_Mittelwert;

    /**
     * View, die Farbbalken, Skala, Histogramm, BPM-Kurve,
     * SI-Kreis, Laufzeit und aktuellen Puls zeichnet.
     */
    private class Zeichenbrett_Histogramm extends View {

		Paint Maleig = new Paint();
		  private int x_SI_STATE;
		  private float m_getHeight;
		  private float m_getHeight_128;
		  private float m_getHeight_32;
		  private float m_getHeight_64;
		  private float m_getWidth;
		  private float m_getWidth_64;
		  private float m_getWidth_48;
		  private float m_getWidth_32;
 		  private float m_getWidth_16;
 		  private float m_getWidth_128;
 		  private float m_getHeight_16;
 		  private float m_getHeight_8;
 		  private float x_SI_Circ_Left;
 		  private float x_SI_Circ_Top;
 		  private float x_SI_Circ_Radius;

		Zeichenbrett_Histogramm(Context context) {
			super(context);
		}

		@Override
		public void onDraw(Canvas canvas) {
			m_Draw_CircleButton_Help_Info_General(canvas, Maleig);
			m_Draw_IconButton_Lock_Unlock_screen(canvas, Maleig);

			// Sizes are read again on every draw, so layout follows any change in view size.
			m_getWidth=getWidth(); 			
			m_getWidth_16 = getWidth() / 16f;
    		m_getWidth_32 = getWidth() / 32f;
    		m_getWidth_48 = getWidth() / 48f;
    		m_getWidth_64 = getWidth() / 64f;
    		m_getWidth_128 = getWidth() / 128f;
    		
			m_getHeight=getHeight();
			m_getHeight_8 = getHeight() / 8f;
    		m_getHeight_16 = getHeight() / 16f;
    		m_getHeight_32 = getHeight() / 32f;
    		m_getHeight_64 = getHeight() / 64f;
    		m_getHeight_128 = getHeight() / 128f;    		
    		
    		
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);

			/**
			 * Farbverlaufs-Balken links und rechts: oben rot-gelb, darunter gelb-gruen.
			 */
		float leftX = Startpunkt_der_x_Achse;
		float topY = m_getHeight_16; 
		float rightX =leftX + m_getWidth_48 ;
		// Each bar is 3/8 of the height. Both bars together span 3/4 of the height, starting at
		// 1/16.
		float balkenHoehe = m_getHeight_8 * 3;
		float bottomY = topY + balkenHoehe;
		paint.setAntiAlias(true);
		Shader shaderOben = new LinearGradient(0+leftX, 0+topY, 0+leftX, bottomY, Color.RED, Color.YELLOW, Shader.TileMode.CLAMP);
		paint.setShader(shaderOben);
	      // The upper bar reaches above topY by a further height/32 + 10 px.
	      canvas.drawRect(leftX, topY-m_getHeight_32-10, rightX, bottomY, paint);
	      canvas.drawRect(x_Achsen_MAX_Laenge-m_getWidth_48, topY-m_getHeight_32-10, x_Achsen_MAX_Laenge, bottomY, paint);
		// The gradient runs 20 px past the lower rectangle, so its bottom edge stops just short of
		// pure green.
		Shader shaderUnten = new LinearGradient(0+leftX, bottomY, 0+leftX, m_getHeight_16 + balkenHoehe * 2 + 20, Color.YELLOW, Color.GREEN, Shader.TileMode.CLAMP);
		paint.setShader(shaderUnten);
		topY= bottomY;
		bottomY= m_getHeight_16 + balkenHoehe * 2;
		      canvas.drawRect(leftX, topY, rightX, bottomY, paint);
		      canvas.drawRect(x_Achsen_MAX_Laenge-m_getWidth_48, topY, x_Achsen_MAX_Laenge, bottomY, paint);

		// Skala der Herzfrequenz-Grenzen neben den Balken
		float MaxWANDLER= 30; 
		float checkEqual = (x_maxLimit_HR-x_dispBeg_HR) ;
		// Pixels per bpm over the span from 30 to the limit. For example, with balkenHoehe*2 = 600
		// and x_maxLimit_HR = 180, this gives 600 / 150 = 4 px per bpm.
		float H_Faktor = (balkenHoehe * 2) / (x_maxLimit_HR - MaxWANDLER);
		
		Maleig.setColor(Color.WHITE);
	    Maleig.setTextSize(Tsize(24));
        canvas.drawText(""+x_maxLimit_HR+"  = 100% = "+tmp_showText100 ,(m_getWidth*1) / 128 ,
        		bottomY -ScH15 - (H_Faktor*checkEqual) , Maleig); 
        canvas.drawText("bpm", ((m_getWidth*1) / 128)-3 , bottomY +ScH30 -ScH15 - (H_Faktor*checkEqual) , Maleig); 
		
	
        // Each label sits above bottomY by its distance from x_dispBeg_HR times H_Faktor. Higher
        // values are drawn higher up because screen y grows downward.
        canvas.drawText(""+x_90_100_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_90_100_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_80_90_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_80_90_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_70_80_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_70_80_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_60_70_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_60_70_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+x_50_60_HR_u, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(x_50_60_HR_u-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+70, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(70-x_dispBeg_HR)) , Maleig); 
        canvas.drawText(""+50, (m_getWidth*1) / 128 ,bottomY - (H_Faktor*(50-x_dispBeg_HR)) , Maleig); 

		x_RR_Mittelwert = m_Mittelwert_der_gemessenen_RR_Intervalle();


		m_SDNN_Berechnung_PNN50_usw_Histogramm(canvas);

		this.m_Berechne_Speichere_OhneAnzeige__LF_HF_GesamtPower();
		m_male_Histogramm_im_Histogramm(canvas);

		// Screen y grows downward, so a higher average gives a smaller y. For example, base 800,
		// average 80, minimum 40 and factor 5 give 800 - 40*5 = 600.
		int y_Mittelwert_aller_BPMs = (int)
				(Nullpunkt_unten_y_Achse 
				- (xx_Int_actual_Mittelwert_aller_BPMs-min_BPM_display)*MultiFaktor);


		Maleig.setAntiAlias(true);
		Maleig.setColor(Color.WHITE);    		
		Maleig.setStrokeWidth(3);
		canvas.drawLine(x_Achsen_MAX_Laenge - ScW80, y_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge, y_Mittelwert_aller_BPMs, Maleig);
		Maleig.setTextSize(Tsize(24));
		canvas.drawText(UNICODE_avg+xx_Int_actual_Mittelwert_aller_BPMs, x_Achsen_MAX_Laenge - ScW80,  
				y_Mittelwert_aller_BPMs -10, Maleig); 
		Maleig.setAntiAlias(true);
		Maleig.setColor(x_COLOR_BPMcurve);    
		Maleig.setStrokeWidth(4);



		/**
		 * Kurve aus den gespeicherten Punkten zeichnen,
		 * am letzten Punkt einen Kreis.
		 */
		if(ArrayList_of_all_Points.size() > 0){
			int tmp_pointXPosition = 0;
			int tmp_pointYPosition = 0;
			Point startPunkt = ArrayList_of_all_Points.get(0);
			// startPunkt begins as the first point, so the first segment has zero length. After
			// that, each segment joins the previous point to the current one.
			for(Point punktEins : ArrayList_of_all_Points){
				canvas.drawLine(startPunkt.x, startPunkt.y, punktEins.x, punktEins.y, Maleig);
				tmp_pointXPosition = punktEins.x;
				tmp_pointYPosition = punktEins.y;
				startPunkt = punktEins;
			}
			// The circle marks the last point of the list. An empty list draws neither the curve
			// nor the circle.
			canvas.drawCircle(tmp_pointXPosition, tmp_pointYPosition, 9, Maleig);    		
		}




   		x_SI_Circ_Left =  m_getWidth_128 * 104;
   		x_SI_Circ_Top =  m_getHeight_8 * 6;
   		x_SI_Circ_Radius =  m_getHeight_64 * 3;

   	      
   if ( (x_SI_STATE == 7 || x_SI_STATE == 2) && mRecord_HRV.arrayWritePOINTER < 10 ) {
   	  Paint paint_SI = new Paint();
   	  paint_SI.setStyle(Paint.Style.FILL);
   	  paint_SI.setAntiAlias(true);
   	 int r_g_b_farbe = Color.rgb(x_COLOR_R, x_COLOR_G,  x_COLOR_B  );
   	Shader shader_SI_weiss = new LinearGradient(0+x_SI_Circ_Left-100, 0+x_SI_Circ_Top-100, x_SI_Circ_Left+300, x_SI_Circ_Top+300, Color.WHITE,  r_g_b_farbe  ,  Shader.TileMode.MIRROR);

 
        paint_SI.setShader(shader_SI_weiss);
        canvas.drawCircle(x_SI_Circ_Left, x_SI_Circ_Top, x_SI_Circ_Radius, paint_SI);
        Maleig.setTextSize(Tsize(60));
        Maleig.setColor(r_g_b_farbe);
   	 canvas.drawText("SI" , x_SI_Circ_Left-x_SI_Circ_Radius/2 , x_SI_Circ_Top+(3*x_SI_Circ_Radius/8), Maleig); 
    }
		
		
		Maleig.setColor(Color.WHITE);
        Maleig.setTextSize(Tsize(36));
    	// The counter is shown as h:mm:ss. For example, 3725 gives 1:02:05.
    	int tmp_showTime_h =  x_received_BPM_Counter / 3600;
    	int tmp_showTime_m =  (x_received_BPM_Counter % 3600) / 60;
    	int tmp_showTime_sec =  (x_received_BPM_Counter % 3600) % 60;
    	String tmp_showTime_m_kurz =  "" + tmp_showTime_m;
    	// Minutes and seconds below 10 get a leading zero. Hours are not padded.
    	if(tmp_showTime_m <= 9) tmp_showTime_m_kurz =  "0" + tmp_showTime_m;
    	String tmp_showTime_sec_kurz =  "" + tmp_showTime_sec;
    	if(tmp_showTime_sec <= 9) tmp_showTime_sec_kurz =  "0" + tmp_showTime_sec;
    	
    	 canvas.drawText(   "" + tmp_showTime_h + ":" + tmp_showTime_m_kurz + ":" + tmp_showTime_sec_kurz  + " sec" , ScW20 + Startpunkt_der_x_Achse, 12 * m_getHeight_16 - ScH10, Maleig); 
    	 canvas.drawText(  uCONST.DEorEN("number") +" " + x_received_BPM_Counter, ScW20 +  Startpunkt_der_x_Achse, 13 * m_getHeight_16 - ScH30, Maleig); 
         Maleig.setColor(x_COLOR_BPMcurve);
         Maleig.setTextSize(Tsize(100));
         
	    // The value 333 is shown as " ..." instead of a number.
	    if (Int_received_BPM == 333) {
            canvas.drawText( " ..." ,  (m_getWidth*7) / 16, 
    				(m_getHeight*13) / 16 - ScH30  , Maleig); 
    		}
    	else {
            canvas.drawText( " "+Int_received_BPM ,  (m_getWidth*7) / 16, 
    				(m_getHeight*13) / 16 - ScH30  , Maleig); 
    		}
	     
		// The heart is drawn only on even counts, so it blinks as the counter advances.
		if(x_received_BPM_Counter % 2 == 0) {        
        	Maleig.setTextSize(Tsize(50));
	         canvas.drawText(" \u2665",  
	 				(m_getWidth*6) / 16, 
	 				(m_getHeight*13) / 16 - ScH70
	 				, Maleig); 

	        } 
         Maleig.setTextSize(Tsize(30));
        canvas.drawText(" bpm", (m_getWidth*6) / 16, (m_getHeight*13) / 16 - ScH30 , Maleig); 

		// Requesting a redraw from inside onDraw keeps the view redrawing every frame. Everything
		// here, including the FFT check, runs again on each pass, so this method has to stay
		// cheap.
		invalidate();
		}   	

    	
    	
    	/**
    	 * Loest die FFT aus, sobald genug RR-Intervalle vorliegen
    	 * (mehr als 255 ohne Ergebnis, mehr als 511 bei 256er-Ergebnis).
    	 */
    	private void m_Berechne_Speichere_OhneAnzeige__LF_HF_GesamtPower() {
    		
    		
    		int FFT_ergebnis_LENGTH  = FFT_class.FFT_Plot_Y_Amplitude_Array.length;
    		// A 512 or 1024 result is final, so no further FFT is started. Any length other than
    		// 0, 256, 512 or 1024 also passes through without starting one.
    		if (FFT_ergebnis_LENGTH  == 512) return;    		
    		if (FFT_ergebnis_LENGTH  == 1024) return;
    		
    		int number_of_RRs;
    		// equals compares the text of the class name. The RR count comes from the live device
    		// list only for that caller; every other caller uses the list of stored RRs.
    		if ( CallingActivity_ClassName.equals( "Control_BLE_Device" ) ) {	
    			number_of_RRs  = b_Control_BLE_Device.INT_ArrayList_RRs_for_RMSSD.size();
    		}
    		else {
    			number_of_RRs  = b_Control_Display_previous_BPM_Data.INT_ArrayList_aller_bisherigen_RRs.size();  
    		}

    		if (FFT_ergebnis_LENGTH  == 0  && number_of_RRs > 255 ){
    			// Genug RR-Zeiten aufgenommen, so wird nun FFT ausgeloest
    			xx_FFT_Execute();
    		} 
    		// Both checks read the length taken before the first call. So one pass never chains
    		// from the 0 case into the 256 case.
    		if (FFT_ergebnis_LENGTH  == 256
    		&&  number_of_RRs > 511 ){		
    			xx_FFT_Execute();
    		}

    
    	}   	

    }  	
    
	


}
