package muc.ble.hrm;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class DrawCurve extends Activity {
	private float ScH5,   ScH10, ScH20, ScH30, ScH40, ScH50, ScH60, ScH130;
	private float ScW5,  ScW10, ScW20;
	private int x_received_BPM_Counter;
	private int Int_received_BPM;
	private boolean DEUTSCH; // Falls "false", dann ist ENGLISH die Sprache
	private String CallingActivity_ClassName;
	private int profile_ID;
	private int xx_Int_actual_Mittelwert_aller_BPMs;

	//      Puls-Zonenbereiche für das Cooper-Testergebnis:
    private int x_maxLimit_HR;
    private int x_90_100_HR_u;
    private int x_80_90_HR_u;
    private int x_70_80_HR_u;
    private int x_60_70_HR_u;
    private int x_50_60_HR_u;
    // Texte zu den Zonen:
    private String tmp_showText100Danger;
    private String tmp_showText90;
    private String tmp_showText80;
    private String tmp_showText70;
    private String tmp_showText60;
    private String tmp_showText50;
    private String tmp_showText49Ruhe;
    private double m_SDNN;
	
	/**
	 * This view draws the Cooper-test pulse-zone bars and the performance evaluation, and records
	 * the result once.
	 */
	private class Zeichenbrett_Cooper extends View {
        Paint Maleig = new Paint();
        private float m_getWidth, m_getHeight, m_getHeight_16; // Breite, Höhe des Bildschirms, Höhe geteilt durch 16
        private float x_COOP_Circ_Left, y_COOP_Circ_Top;
        private float r_COOP_Circ_Radius;
        private boolean Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE = false;
        private int x_COOPER_GPS_ActualTime, x_COOPER_GPS_ActualDist;
        private int[] arrayCooper_LeistungsstandTabelle = null;
        // -------------------------------------------------------
        private int[] x_HR_CooperZonesArray_Treffer = { 0, 0, 0, 0, 0, 0, 0 };
        private int xCooperZonesArrayGesamtTreffer = 0;
        private final int color_Ruhe =  Color.rgb(102, 255, 102); // Green
        private final int color_50  =  Color.rgb(204, 255, 102);
        private final int color_60  =  Color.rgb(255, 255, 102);
        private final int color_70  =  Color.rgb(255, 204, 153); // Light orange
        private final int color_80  =  Color.rgb(255, 102, 51); // Orange
        private final int color_90  =  Color.rgb(255, 0, 0); // Red
        private final int color_100 =  Color.rgb(255, 51, 102); // Pink
        private boolean schreibe_aktuellen_Leistungsstand_DONE = false;
        private int Alter;
        private String GeschlechtTxt;

        private final int[] x_HR_CooperZonesArray;
            
        
        private void m_paint_COOPER_Balken(Canvas mCanvas) {
            float x_ZoneWidth50, x_ZoneWidth60, x_ZoneWidth70;
            float x_ZoneWidth80;
            float left, right, top, bottom, m_Ycursor;
            // The frame spans 12/18 of the width starting at 3/18. The bars start 1/18 further in
            // and reach at most 10/18, so they end before the frame's right edge.
            float chartRand = m_getWidth * 3 / 18; // Abstand vom Rand
            m_Ycursor = m_getHeight * 43 / 64 + ScH10;
            Paint Mipiencil = new Paint();
            Mipiencil.setStyle( Paint.Style.FILL_AND_STROKE);
            Mipiencil.setStrokeCap(Paint.Cap.ROUND);
            Mipiencil.setPathEffect(new CornerPathEffect(10));
    //////////////////////////////////////
        	  Mipiencil.setColor(Color.DKGRAY);
        	  left = chartRand-ScW20;
        	  top = m_Ycursor-10*m_getHeight/64 - ScH40;
        	  right = chartRand+12*m_getWidth/18+ScW20;
        	  bottom = m_Ycursor-7*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
    //////////////////////////////////////
        	  Mipiencil.setPathEffect(new CornerPathEffect(6));
        	  
        	  Mipiencil.setColor(color_70); // Orange
        	  Maleig.setColor(color_70); // Orange
        	  top = m_Ycursor-10*m_getHeight/64 - ScH30;
        	  left = chartRand;
        	  right = left+1*m_getWidth/18;
        	  bottom = m_Ycursor-8*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
        	  Maleig.setTextSize( Tsize(24));
        	  mCanvas.drawText(tmp_showText70, right+ScW10, bottom, Maleig);
         // --------------------------------------------
        	  Mipiencil.setColor( color_80); // Orange
        	  Maleig.setColor(color_80); // Orange
        	  left = 9*m_getWidth/18;
        	  top = m_Ycursor-10*m_getHeight/64 - ScH30;
        	  right = 10*m_getWidth/18;
        	  bottom = m_Ycursor-8*m_getHeight/64 - ScH40;
        	  mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
        	  mCanvas.drawText(tmp_showText80, right+ScH10, bottom, Maleig);
    //////////////////////////////////////
              xCooperZonesArrayGesamtTreffer = 0;
              // The total is rebuilt from the seven buckets on every draw. It does not carry over
              // from the previous frame.
              for (int x=0; x<=6; x++) {
                  xCooperZonesArrayGesamtTreffer = xCooperZonesArrayGesamtTreffer + x_HR_CooperZonesArray_Treffer[x]; 
              }

        // Each redraw bins at most one new pulse, and only while the test is not finished. A pulse
        // counts as new when the received counter is ahead of the summed hits, so a backlog of
        // several pulses takes several redraws to catch up.
        if( !Flag_Cooper_Phase1_10min_AND_Phase2_2min_ALL_DONE) {
        if( x_received_BPM_Counter>xCooperZonesArrayGesamtTreffer) 
        {
        	// The thresholds are checked in index order and the first one the pulse exceeds gets
        	// the hit. The break keeps each pulse in a single bucket. A pulse that exceeds no
        	// threshold lands in no bucket, but the local total below still rises by one.
        	for (int x=0; x<=6; x++) {
                if(Int_received_BPM>x_HR_CooperZonesArray[x]){ 
                	x_HR_CooperZonesArray_Treffer[x]++;
                    break;
                	}
                }
             // Gesamtzahl der erkannten Pulse um 1 nach oben erhöhen    
                xCooperZonesArrayGesamtTreffer++;
           }
          
        }
    /////////////////   Balken-Umrandung 
              Mipiencil.setPathEffect(new CornerPathEffect(10));
              Mipiencil.setColor(Color.DKGRAY);
    		  left = chartRand-ScW20;
    		  right = chartRand+12*m_getWidth/18+ScW20;
    		  bottom = m_Ycursor-1*m_getHeight/64+ScH20;
    		  top = m_Ycursor-7*m_getHeight/64 - ScH30;
              mCanvas.drawRect(new RectF( left, top, right, bottom), Mipiencil);
    		  Mipiencil.setPathEffect(new CornerPathEffect(6));
              // With no hits the total is forced to 1, so every bar width and percentage comes out
              // as 0 instead of dividing by zero. The field keeps this value, and
              // m_paint_COOPER_Leistungsauswertung divides by it without its own check, so this
              // method has to run first.
              if(xCooperZonesArrayGesamtTreffer==0){xCooperZonesArrayGesamtTreffer=1; }
        	  /////////////////   
        	  Mipiencil.setColor(color_50);
        	  top = m_Ycursor-1*m_getHeight/64- ScH5;
              left = chartRand+1*m_getWidth/18;
              // Buckets 4, 5 and 6 share the bottom bar. Buckets 0 and 1 share the top bar.
              int xArrayGesamt4_5_6 = x_HR_CooperZonesArray_Treffer[4]+x_HR_CooperZonesArray_Treffer[5]
                  		+x_HR_CooperZonesArray_Treffer[6];
              if(xArrayGesamt4_5_6>0){
                // A bar reaches 10/18 of the screen width when it holds all hits. Example: 3 of 12
                // hits on a 1080-px-wide screen give 30*1080/18/12 = 150 px. The int-times-float
                // product keeps the division in float.
                x_ZoneWidth50 = ((xArrayGesamt4_5_6*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64+ScH5, left+x_ZoneWidth50, top+ScH5), Mipiencil);
              }
        	  /////////////////   2
        	  Mipiencil.setColor(color_70);
        	  top = top-2*m_getHeight/64;
              if(x_HR_CooperZonesArray_Treffer[3]>0){
                  x_ZoneWidth60 = ((x_HR_CooperZonesArray_Treffer[3]*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth60, top+m_getHeight/128), Mipiencil);
              }
            /////////////////   3
        	  Mipiencil.setColor(color_80);
        	  top = top-3*m_getHeight/128;
              if(x_HR_CooperZonesArray_Treffer[2]>0){
                  x_ZoneWidth70 = ((x_HR_CooperZonesArray_Treffer[2]*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth70, top), Mipiencil);
              }
            /////////////////   4
        	  Mipiencil.setColor(color_90);
        	  top = top-2*m_getHeight/64;
        	  int xArrayGesamt0u1 = x_HR_CooperZonesArray_Treffer[0]+x_HR_CooperZonesArray_Treffer[1];
              if(xArrayGesamt0u1>0){
                  x_ZoneWidth80 = ((xArrayGesamt0u1*10)*m_getWidth/18)/xCooperZonesArrayGesamtTreffer;
                  mCanvas.drawRect(new RectF( left, top-1*m_getHeight/64, left+x_ZoneWidth80, top), Mipiencil);
              }
        	  ////////////////    Mess-Text
              /////////////////////////////
              Maleig.setTextSize( Tsize(24));
              Maleig.setColor( Color.WHITE);
              Maleig.setTextAlign(Paint.Align.CENTER);
              m_Ycursor = m_Ycursor-1*m_getHeight/64;
              String ttxx3 = "  ";
              mCanvas.drawText(ttxx3, chartRand, m_Ycursor, Maleig);

              // Integer division truncates, so 1 of 3 shows as 33%.
              ttxx3 = (xArrayGesamt4_5_6)*100/xCooperZonesArrayGesamtTreffer+"%";
              mCanvas.drawText(ttxx3, left+11*m_getWidth/18 - ScW10, m_Ycursor, Maleig);
/////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  ttxx3 = "  "+ x_70_80_HR_u;
                  mCanvas.drawText(ttxx3, chartRand, m_Ycursor, Maleig);
                  
                  ttxx3 = (x_HR_CooperZonesArray_Treffer[3])*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(ttxx3, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig);
  /////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  ttxx3 = "  "+ x_80_90_HR_u;
                  mCanvas.drawText(ttxx3, chartRand, m_Ycursor, Maleig);
  
                  ttxx3 = x_HR_CooperZonesArray_Treffer[2]*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(ttxx3, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig); 
  /////////////////////////
                  m_Ycursor = m_Ycursor-2*m_getHeight/64;
                  ttxx3 = "  "+ x_90_100_HR_u;
                  mCanvas.drawText(ttxx3, chartRand, m_Ycursor, Maleig);

                  ttxx3 = xArrayGesamt0u1*100/xCooperZonesArrayGesamtTreffer+"%";
                  mCanvas.drawText(ttxx3, left - ScW10 + 11*m_getWidth/18 - ScW5, m_Ycursor, Maleig); 
            
              Maleig.setTextAlign(Paint.Align.LEFT);
        }

        
        
        private void m_paint_COOPER_Leistungsauswertung(Canvas mCanvas) {
            float m_Xwidth = m_getWidth/6;
            String[] leistungsTxtArray = {"nicht definiert", "ausgezeichnet", "sehr gut", "gut", "mittelm\u00e4\u00dfig",
                    "verbesserungsw\u00fcrdig"};
            String[] leistungsTxtArray_EN = {"undefined", "excellent", "very good", "good", "average", "improvable"};
            String tmp_showText22;
            String tmp_showText23;
            String tmp_showText41jahre;
            String txt_bis;
            String txt_ab;
            if (DEUTSCH) {
                txt_bis = "bis ";
                tmp_showText22 = "Ist-/Soll";
                tmp_showText23 = "Leistungsstand";
                tmp_showText41jahre = "Jahre";
                txt_ab = "ab ";
                }
                else {
                txt_bis = "up to ";
                tmp_showText22 = "actual/target";
                tmp_showText23 = "performance level";
                tmp_showText41jahre = "years";
                txt_ab = "from ";
                leistungsTxtArray = leistungsTxtArray_EN;
            }

            // The Cooper database is checked on every draw and created if it is missing. The
            // outcome is only shown as a message.
            if (!z_com_COOPER_Functions.COOPER_DB_vorhanden_Check(profile_ID)) {
                if (z_com_COOPER_Functions.COOPER_DB_CreateAndInit(profile_ID)) {
                    showMessageS("COOPER-database created = YES");
                } else {
                    showMessageS("COOPER-database created = NO");
                }
            }

            // Leistungsstand: 1 + Anzahl der Tabellengrenzen (max. 4), die die Strecke unterschreitet; 0 ohne Tabelle
            int z_Down1;
            if (arrayCooper_LeistungsstandTabelle != null) {
                int x;
                // The loop stops at the first entry the distance is not below, and never goes past
                // index 3. Example: with a table {3000, 2500, 2000, 1500} and 2200 m, the distance
                // is below 3000 and 2500 but not 2000, so x = 2 and the level is 3. The level
                // ranges from 1 to 5 and picks an entry of the six-entry text array.
                for (x = 0; x < 4 && x_COOPER_GPS_ActualDist < arrayCooper_LeistungsstandTabelle[x]; x++) { }
                z_Down1 = x + 1;
            } else {
                z_Down1 = 0;
            }
            String tmp_Leistungsstand_HRTxt = leistungsTxtArray[z_Down1];

            int[] pixel_Balken=new int[7];
            pixel_Balken[0]= x_HR_CooperZonesArray_Treffer[0]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[1]= x_HR_CooperZonesArray_Treffer[1]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[2]= x_HR_CooperZonesArray_Treffer[2]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[3]= x_HR_CooperZonesArray_Treffer[3]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[4]= x_HR_CooperZonesArray_Treffer[4]*100/xCooperZonesArrayGesamtTreffer;
            pixel_Balken[5]= x_HR_CooperZonesArray_Treffer[5]*100/xCooperZonesArrayGesamtTreffer;
            // The rest zone takes whatever is left, so the seven integer percentages always add up
            // to exactly 100 and the truncation loss lands here. Example: hits {1,1,1,0,0,0,0} of
            // 3 give 33, 33, 33, 0, 0, 0 and a rest of 1.
            pixel_Balken[6]=100-(pixel_Balken[0]+pixel_Balken[1]+pixel_Balken[2]+pixel_Balken[3]+pixel_Balken[4]+pixel_Balken[5]);

            String zone100_Txt= txt_ab+ x_maxLimit_HR +" bpm\u21D2"+ pixel_Balken[0] +"% "+ tmp_showText100Danger;
            String zone90_Txt= txt_ab+ x_90_100_HR_u +" bpm\u21D2"+ pixel_Balken[1] +"% "+ tmp_showText90;
            String zone80_Txt= txt_ab+ x_80_90_HR_u +" bpm\u21D2"+ pixel_Balken[2] +"% "+ tmp_showText80;
            String zone70_Txt= txt_ab+ x_70_80_HR_u +" bpm\u21D2"+ pixel_Balken[3] +"% "+ tmp_showText70;

            float m_Ycursor;
            float left, top, right, bottom;

            m_Ycursor = ScH60 + m_getHeight_16;
            Paint PaintBackRect = new Paint();


    // 1 Block 
                // Rechteck vor dem Text
            PaintBackRect.setColor(Color.DKGRAY);
            PaintBackRect.setStyle( Paint.Style.FILL_AND_STROKE);
            PaintBackRect.setStrokeCap(Paint.Cap.ROUND);
            PaintBackRect.setPathEffect(new CornerPathEffect(10));

            left = m_Xwidth-ScW20;
            top = m_Ycursor-ScH30-ScH5;
            right =  m_Xwidth+4*m_getWidth/6+ScW20;
            bottom = m_Ycursor+ScH130;
            mCanvas.drawRect(left, top, right, bottom, PaintBackRect);
            
            Maleig.setColor(Color.WHITE);
            Maleig.setTextSize( Tsize( 30));

                  String tmp_showText21 = "Cooper-Test: ";
                  mCanvas.drawText( tmp_showText21+GeschlechtTxt+", "+Alter+" "+tmp_showText41jahre,
                		  m_Xwidth, m_Ycursor, Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  // The target distance shown is the fourth table entry.
                  mCanvas.drawText( tmp_showText22+": "+x_COOPER_GPS_ActualDist+" / "+arrayCooper_LeistungsstandTabelle[3]+"m",
                		  m_Xwidth, m_Ycursor , Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  mCanvas.drawText( tmp_showText23+": "+z_Down1, m_Xwidth, m_Ycursor , Maleig);
                  m_Ycursor = m_Ycursor +ScH40;
                  mCanvas.drawText( "    \u21D2"+tmp_Leistungsstand_HRTxt, m_Xwidth, m_Ycursor, Maleig);

        float yZoneBalkenOffset = m_Ycursor+ScH50; 
// 2 Gesamtrechteck 
        	   // Rechteck vor dem Text
        	  left = m_Xwidth-ScW20;
        	  top = yZoneBalkenOffset-ScH30;
        	  right =  m_Xwidth+4*m_getWidth/6+ScW20;
        	  bottom =  yZoneBalkenOffset + ScH50*5;
        	  mCanvas.drawRect(left, top, right, bottom, PaintBackRect);
    //////////////////////////////////////////
    // 5.1 ----
       // Tabellenwerte ohne farbige Rechtecke
                 Maleig.setTextSize( Tsize( 26));
                 m_Ycursor = yZoneBalkenOffset;
                 Maleig.setColor( color_100);
                 mCanvas.drawText(zone100_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_90);
                 mCanvas.drawText(zone90_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_80);
                 mCanvas.drawText(zone80_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_70);
                 mCanvas.drawText(zone70_Txt, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_60);
                 mCanvas.drawText(txt_ab+ x_60_70_HR_u +" bpm\u21D2"+ pixel_Balken[4] +"% "+ tmp_showText60, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_50);
                 mCanvas.drawText(txt_ab+ x_50_60_HR_u +" bpm\u21D2"+ pixel_Balken[5] +"% "+ tmp_showText50, m_Xwidth, m_Ycursor, Maleig);
                 m_Ycursor += ScH40;
                 Maleig.setColor( color_Ruhe);
                 // The rest zone is labelled "up to" with the same bound that the 50 zone uses as
                 // "from".
                 mCanvas.drawText(txt_bis+ x_50_60_HR_u +" bpm\u21D2"+ pixel_Balken[6] +"% "+ tmp_showText49Ruhe, m_Xwidth, m_Ycursor, Maleig);
                 // This flag makes the database insert and the spoken result happen once per view
                 // rather than on every redraw. It is set even when the insert fails, so a failed
                 // insert is not retried.
                 if( !schreibe_aktuellen_Leistungsstand_DONE ) { 
            	    int l_m_RMSSD_ms = 0;
            	    String str_actual_Date_Clock = "";
                    // The RMSSD value is taken from whichever activity opened this one, chosen by
                    // its class name. The date string is the same in both branches.
                    if(CallingActivity_ClassName.equals("Control_BLE_Device")) {
                    l_m_RMSSD_ms =  b_Control_BLE_Device.m_RMSSD_ms;
            	    String[] tmp_istLeistungsstandArray = z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
            	    // Only elements 0, 2, 4 and 5 of the returned array are joined into the stored
            	    // date string.
            	    str_actual_Date_Clock = tmp_istLeistungsstandArray[0]+tmp_istLeistungsstandArray[2]+tmp_istLeistungsstandArray[4]+tmp_istLeistungsstandArray[5];
                    }
                    else  {
                    l_m_RMSSD_ms =  b_Control_Display_previous_BPM_Data.m_RMSSD_ms;
            	    String[] tmp_istLeistungsstandArray = z_com_COOPER_Functions.get_actual_Raw_Date_Clock();
            	    str_actual_Date_Clock = tmp_istLeistungsstandArray[0]+tmp_istLeistungsstandArray[2]+tmp_istLeistungsstandArray[4]+tmp_istLeistungsstandArray[5];
                    }

                    // Prozentwerte dreistellig mit führenden Nullen, von der Ruhezone bis zur 100er-Zone
                    String m_Leistungsstand_HR = "";
                    // Builds 21 digits, three per zone, from index 6 (rest zone) down to 0.
                    // Example: percentages {33,33,33,0,0,0,1} give "001000000000033033033". The
                    // level digit is put in front of this when writing.
                    for (int x = 6; x >= 0; x--) {
                        if (pixel_Balken[x] < 10) {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + "00" + pixel_Balken[x];
                        } else if (pixel_Balken[x] < 100) {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + "0" + pixel_Balken[x];
                        } else {
                            m_Leistungsstand_HR = m_Leistungsstand_HR + pixel_Balken[x];
                        }
                    }
                    if(! z_com_COOPER_Functions.Write_SQL_COOPER_DB( profile_ID
                          , l_m_RMSSD_ms, (int) m_SDNN
                          , x_COOPER_GPS_ActualDist, z_Down1+m_Leistungsstand_HR,
                          xx_Int_actual_Mittelwert_aller_BPMs, str_actual_Date_Clock).equalsIgnoreCase("GOOD") ) showMessageExceptionError("INSERT COOPER record BAD!");  
                    schreibe_aktuellen_Leistungsstand_DONE = true;
                    if(DEUTSCH) {
                        m_Sprachausgabe_NOT_Interruptable("Cooper-Test beendet. ");
                        m_Sprachausgabe("Leistungsauswertung läuft. "+ x_COOPER_GPS_ActualDist +
                    	          " Meter in "+ (x_COOPER_GPS_ActualTime+30)/60 +" Minuten. Leistungsstand ist "+
                        		  z_Down1+", das heisst "+ tmp_Leistungsstand_HRTxt +". ");
                       } 
                       else {
                        m_Sprachausgabe_NOT_Interruptable("Cooper-Test finished. ");
                        m_Sprachausgabe("Performance evaluation running. "+ x_COOPER_GPS_ActualDist +
                    	          " meter in "+ (x_COOPER_GPS_ActualTime+30)/60 +" minutes. performance level is "+
                       		  	  z_Down1+", that means "+ tmp_Leistungsstand_HRTxt +". ");
                      }

               }
       } // ------------------ m_paint_COOPER_Leistungsauswertung
        

  	  private boolean m_ValTouchPos_COOP_StartKnopf(int m_X_Pos, int m_Y_Pos) {
		// The touch area is a square reaching two radii from the stored circle position on each
		// side, inclusive. It is larger than the drawn knob.
		if( (m_X_Pos >= (x_COOP_Circ_Left-r_COOP_Circ_Radius*2) ) && (m_X_Pos <= (x_COOP_Circ_Left+r_COOP_Circ_Radius*2) ) ) {
			if( (m_Y_Pos >= (y_COOP_Circ_Top-r_COOP_Circ_Radius*2) ) && (m_Y_Pos <= (y_COOP_Circ_Top+r_COOP_Circ_Radius*2) ) ) {
              return true; // Treffer im Start-Knopf!
            }
          }
          return false;
       }

      } // *************** END of private class Zeichenbrett_Cooper extends View  *****************
		

	private enum m_ENUM_ResultTouch {
		x_result_inProgress, x_result_larger, x_result_smalller, x_result_Finish
	};
  
}
