/*
 * Builds a settings page as one HTML string for the billboard input screen: a form whose labels
 * come from string resources, and an embedded script that links the form to the host app. Each
 * control's change or click handler sends a name/value pair through window.android.setValue. A
 * start routine sends the text and the current select values, then calls window.android.startB.
 * When the page loads, the script sets the controls from the values held in Common, so the form
 * reopens in its last saved state. The static InputActivity.mThis must be set before getH is
 * called.
 */
package com.calretix.BillBoardV2;

import static com.calretix.BillBoardV2.InputActivity.mThis;

/**
 * Stateless holder of the page builder; it reads shared values from Common and resources from
 * InputActivity.mThis, and keeps no state of its own.
 */
public class InputH {
	/**
	 * Returns the padding followed by the full page, so callers get one string to load. It reads
	 * Common and the resources again on every call, so each call reflects the current saved
	 * settings. A null mThis or null Common.ttext ends in a NullPointerException before anything
	 * is returned.
	 */
	public static String getH() {
		// leading padding of blank spaces before the page
		StringBuilder sb = new StringBuilder();
		// The padding is built in a StringBuilder and joined to the page only in the final return,
		// so it always comes before the html tag.
		for(int i=0;i<1000; i++)
			sb.append("                                                                                        ");

		// The markup is built from rows of label cells and selects. The label text comes from
		// resources, so it follows the device language. Each select carries a fixed option marked
		// selected, and that option stays in place whenever the script later finds an empty saved
		// value. The textarea is filled directly from Common.ttext. Only '&' and '<' are escaped,
		// so text such as "a<b" shows literally. Each newline becomes CRLF. Both Start buttons are
		// styled display:none. The three colour grids each have two rows of nine cells.
		String cont = "<html><head>"+
		"<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>"+
		"<meta name='viewport' content='user-scalable=yes, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>"+
		"<meta name='apple-mobile-web-app-capable' content='yes'>"+
		"<meta name='apple-mobile-web-app-status-bar-style' content='black'>"+
		"<title></title>"+
		" "+
		"</HEAD>"+
		"<BODY>"+
		"<table width=100%><tr><td width=100% align=right>"+
		"<input type='button' value=' Start !!! ' onclick='onStart()' style=display:none>"+
		"</td></tr></table>"+
		"<table  width='100%'>"+
		"<tr>"+
		"<td bgcolor='' width='50%' >"+mThis.getResources().getString(R.string.s1)+
		"</td>"+
		"<td bgcolor='' width='50%'>"+
		"<textarea type=text id='ttext' style='width:95%'  rows='2'>"+Common.ttext.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "\r\n")+
		"</textarea>"+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s3)+
		"	<select onchange='onChFontSize(this)' id='fs' style='width:95%'>"+
		"	<option value='5'>5</option>"+
		"	<option value='10'>10</option>"+
		"	<option value='15'>15</option>"+
		"	<option value='30'>30</option>"+
		"	<option value='50'>50</option>"+
		"	<option value='80' selected>80</option>"+
		"	<option value='100' >100</option>"+
		"	<option value='150' >150</option>"+
		"	<option value='200'>200</option>"+
		"	<option value='250'>250</option>"+
		"	<option value='300'>300</option>"+
		"	<option value='350'>350</option>"+
		"	<option value='400'>400</option>"+
		"	<option value='450'>450</option>"+
		"	<option value='500'>500</option>"+
		"	<option value='600'>600</option>"+
		"	<option value='700'>700</option>"+
		"	</select>"+
		"</td>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s4)+
		"	<select onchange='onChFontStyle(this)' id='fst' style='width:95%'>"+
		"	<option value='01' selected>Bold</option>"+
		"	<option value='10'>Italic</option>"+
		"	<option value='11'>Bold/Italic</option>"+
		"	<option value='00' >none</option>"+
		"	</select>"+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor=''>"+mThis.getResources().getString(R.string.s5)+
		"	<select onchange='onChDire(this)' id='dire' style='width:95%'>"+
		"	<option value='left' selected>left</option>"+
		"	<option value='right'>right</option>"+
		"	<option value='none' >none</option>"+
		"	</select>"+
		"</td>"+
		"<td bgcolor=''>"+mThis.getResources().getString(R.string.s6)+
		"	<select onchange='onChMSpeed(this)' id='msp' style='width:95%'>"+
		"	<option value='5'>5</option>"+
		"	<option value='10' >10</option>"+
		"	<option value='15' selected>15</option>"+
		"	<option value='20'  >20</option>"+
		"	<option value='25'  >25</option>"+
		"	<option value='30' >30</option>"+
		"	<option value='35'>35</option>"+
		"	<option value='40'>40</option>"+
		"	<option value='45'>45</option>"+
		"	<option value='50'>50</option>"+
		"	<option value='60'>60</option>"+
		"	<option value='70'>70</option>"+
		"	<option value='80'>80</option>"+
		"	<option value='90'>90</option>"+
		"	<option value='100'>100</option>"+
		"	</select>"+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor='' >"+
		" "+mThis.getResources().getString(R.string.s7)+
		"</td>"+
		"<td bgcolor=''>"+
		"	<select onchange='onChBSpeed(this)' id='bsp' style='width:50%'>"+
		"	<option value='none' selected>none</option>"+
		"	<option value='1' >1</option>"+
		"	<option value='3' >3</option>"+
		"	<option value='5' >5</option>"+
		"	<option value='7' >7</option>"+
		"	<option value='10' >10</option>"+
		"	<option value='15' >15</option>"+
		"	<option value='20' >20</option>"+
		"	<option value='30' >30</option>"+
		"	<option value='40' >40</option>"+
		"	<option value='50' >50</option>"+
		"	<option value='70' >70</option>"+
		"	<option value='100'>100</option>"+
		"	<option value='150' >150</option>"+
		"	<option value='200'>200</option>"+
		"	<option value='300'>300</option>"+
		"	<option value='500' >500</option>"+
		"	<option value='800'>800</option>"+
		"	<option value='1000'>1000</option>"+
		"	</select>"+
		""+
		"</td>"+
		"</tr>"+
		""+
		"<tr>"+
		"<td bgcolor='' >"+
		" "+mThis.getResources().getString(R.string.s8)+
		"</td>"+
		"<td bgcolor='' >"+
		""+
		"<table width='100%'>"+
		"	<tr>"+
		"	<td width='50%'  bgcolor='#00A9FF' id='fontCol'></td>"+
		"	<td width='50%'>&nbsp;</td>"+
		"	</tr>"+
		"</table>"+
		""+
		"</td>"+
		"</tr>"+
		""+
		"<tr>"+
		"<td bgcolor='' colspan=2>"+
		"	<table width='100%' border=1>"+
		"	<tr>"+
		"		<td width='10%' bgcolor='#FF0000' onclick=onchFontColor('#FF0000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF3000' onclick=onchFontColor('#FF3000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF7200' onclick=onchFontColor('#FF7200')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFC000' onclick=onchFontColor('#FFC000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFEA00' onclick=onchFontColor('#FFEA00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#74C600' onclick=onchFontColor('#74C600')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#087B00' onclick=onchFontColor('#087B00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#007B6B' onclick=onchFontColor('#007B6B')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#005B66' onclick=onchFontColor('#005B66')>&nbsp;</td>"+
		"	</tr>"+
		"	<tr>"+
		"		<td width='10%' bgcolor='#00A9FF' onclick=onchFontColor('#00A9FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0060FF' onclick=onchFontColor('#0060FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0000B7' onclick=onchFontColor('#0000B7')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4B00C9' onclick=onchFontColor('#4B00C9')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4D0088' onclick=onchFontColor('#4D0088')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF00F6' onclick=onchFontColor('#FF00F6')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF0090' onclick=onchFontColor('#FF0090')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFFFFF' onclick=onchFontColor('#FFFFFF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#000000' onclick=onchFontColor('#000000')>&nbsp;</td>"+
		"		"+
		"	</tr>"+
		"	</table>"+
		""+				
		"</td>"+
		"</tr>"+
		""+
		"<tr>"+
		"<td bgcolor='' >"+
		mThis.getResources().getString(R.string.s9)+
		"</td>"+
		"<td bgcolor=''>"+
		""+
		"<table width='100%'>"+
		"	<tr>"+
		"	<td width='50%'  bgcolor='#FFC000' id='bgCol'>&nbsp;</td>"+
		"	<td width='50%'>&nbsp;</td>"+
		"	</tr>"+
		"</table>"+
		""+
		"</td>"+
		"</tr>"+
		""+
		"<tr>"+
		"<td bgcolor='' colspan=2>"+
		"	<table width='100%' border=1>"+
		""+
		"	<tr>"+
		"		<td width='10%' bgcolor='#FF0000' onclick=onchBgColor('#FF0000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF3000' onclick=onchBgColor('#FF3000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF7200' onclick=onchBgColor('#FF7200')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFC000' onclick=onchBgColor('#FFC000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFEA00' onclick=onchBgColor('#FFEA00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#74C600' onclick=onchBgColor('#74C600')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#087B00' onclick=onchBgColor('#087B00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#007B6B' onclick=onchBgColor('#007B6B')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#005B66' onclick=onchBgColor('#005B66')>&nbsp;</td>"+
		"	</tr>"+
		"	<tr>"+
		"		<td width='10%' bgcolor='#00A9FF' onclick=onchBgColor('#00A9FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0060FF' onclick=onchBgColor('#0060FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0000B7' onclick=onchBgColor('#0000B7')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4B00C9' onclick=onchBgColor('#4B00C9')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4D0088' onclick=onchBgColor('#4D0088')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF00F6' onclick=onchBgColor('#FF00F6')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF0090' onclick=onchBgColor('#FF0090')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFFFFF' onclick=onchBgColor('#FFFFFF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#000000' onclick=onchBgColor('#000000')>&nbsp;</td>"+
		"		"+
		"	</tr>"+
		"	</table>"+
		""+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s10)+
		"	<select onchange='onChSwEffect(this)' id='sw_ef' style='width:95%'>"+
		"	<option value='img_a' >"+mThis.getResources().getString(R.string.ss6)+"</option>"+
		"	<option value='img_b' selected>"+mThis.getResources().getString(R.string.ss7)+"</option>"+
		"	<option value='img_c'>"+mThis.getResources().getString(R.string.ss8)+"</option>"+
		"	<option value='img_d'>"+mThis.getResources().getString(R.string.ss9)+"</option>"+
		"	<option value='img_e'>"+mThis.getResources().getString(R.string.ss10)+"</option>"+
		"	<option value='img_f'>"+mThis.getResources().getString(R.string.ss11)+"</option>"+
		""+
		"	<option value='|'>"+mThis.getResources().getString(R.string.ss1)+"</option>"+
		"	<option value='●'>"+mThis.getResources().getString(R.string.ss2)+"</option>"+	//●
		"	<option value='*'>"+mThis.getResources().getString(R.string.ss3)+"</option>"+
		"	<option value='★'>"+mThis.getResources().getString(R.string.ss4)+"</option>"+	//★
		"	<option value='♥'>"+mThis.getResources().getString(R.string.ss5)+"</option>"+	//♥
		"	<option value=''>none</option>"+
		"	</select>"+
		"</td>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s12)+
		"	<select onchange='onChSwSpeed(this)' id='sw_sp' style='width:95%'>"+
		"	<option value='1'>1</option>"+
		"	<option value='3'>2</option>"+
		"	<option value='5' selected>3</option>"+
		"	<option value='7'>4</option>"+
		"	<option value='10' >5</option>"+
		"	<option value='20' >6</option>"+
		"	<option value='30'>7</option>"+
		"	<option value='50' >8</option>"+
		"	<option value='70'>9</option>"+
		"	<option value='100'>10</option>"+
		"	</select>"+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s13)+
		"	<select onchange='onChSwAmount(this)' id='sw_am' style='width:95%'>"+
		"	<option value='5'>1</option>"+
		"	<option value='10'>2</option>"+
		"	<option value='15' >3</option>"+
		"	<option value='20' >4</option>"+
		"	<option value='25' selected>5</option>"+
		"	<option value='30' >6</option>"+
		"	</select>"+
		"</td>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s14)+
		"<br><select onchange='onChSwAngle1(this)' id='sw_an1' style='width:45%;display:none' >"+
		"	<option value='+' selected >+</option>"+
		"	<option value='-'>-</option>"+
		"	</select>"+
		"	<select onchange='onChSwAngle2(this)' id='sw_an2' style='width:95%'>"+
		"	<option value='1' >1</option>"+
		"	<option value='2'>2</option>"+
		"	<option value='3'>3</option>"+
		"	<option value='4'>4</option>"+
		"	<option value='5' selected >5</option>"+
		"	<option value='6'>6</option>"+
		"	<option value='7'>7</option>"+
		"	<option value='8'>8</option>"+
		"	<option value='9'>9</option>"+
		"	</select>"+
		"</td>"+
		"</tr>"+
		"<tr>"+
		"<td bgcolor='' >"+mThis.getResources().getString(R.string.s11)+
		"</td>"+
		"<td bgcolor=''>"+
		""+
		"<table width='100%'>"+
		"	<tr>"+
		"	<td width='50%'  bgcolor='#FFFFFF' id='swCol'>&nbsp;</td>"+
		"	<td width='50%'>&nbsp;</td>"+
		"	</tr>"+
		"</table>"+
		""+
		"</td>"+
		"</tr>"+
		""+
		"<tr>"+
		"<td bgcolor='' colspan=2>"+
		"	<table width='100%' border=1>"+
		""+
		"	<tr>"+
		"		<td width='10%' bgcolor='#FF0000' onclick=onchSwColor('#FF0000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF3000' onclick=onchSwColor('#FF3000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF7200' onclick=onchSwColor('#FF7200')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFC000' onclick=onchSwColor('#FFC000')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFEA00' onclick=onchSwColor('#FFEA00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#74C600' onclick=onchSwColor('#74C600')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#087B00' onclick=onchSwColor('#087B00')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#007B6B' onclick=onchSwColor('#007B6B')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#005B66' onclick=onchSwColor('#005B66')>&nbsp;</td>"+
		"	</tr>"+
		"	<tr>"+
		"		<td width='10%' bgcolor='#00A9FF' onclick=onchSwColor('#00A9FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0060FF' onclick=onchSwColor('#0060FF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#0000B7' onclick=onchSwColor('#0000B7')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4B00C9' onclick=onchSwColor('#4B00C9')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#4D0088' onclick=onchSwColor('#4D0088')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF00F6' onclick=onchSwColor('#FF00F6')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FF0090' onclick=onchSwColor('#FF0090')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#FFFFFF' onclick=onchSwColor('#FFFFFF')>&nbsp;</td>"+
		"		<td width='10%' bgcolor='#000000' onclick=onchSwColor('#000000')>&nbsp;</td>"+
		"		"+
		"	</tr>"+
		"</table>"+
		""+				
		"<br>"+
		"<table width=100%><tr><td width=100% align=right>"+
		"<input type='button' value=' Start !!! ' onclick='onStart()' style=display:none>"+
		"</td></tr></table>"+
		" </BODY>"+
		"</html>"+
		"";
		// The script is appended after the closing markup, so by the time it runs, the elements it
		// looks up with document.all by id have already been parsed.
		cont = cont + "<script>";
		
	// Every value leaves the page through this one function, which passes it to the object exposed
	// to the page as window.android. The name "setCookie" stands as it is: nothing is written to a
	// browser cookie.
	cont = cont + "function setCookie( name, value ) ";
	cont = cont + "{ ";
	cont = cont + "\t  window.android.setValue(name, value);\t ";
	cont = cont + "} ";

	// FontSize
	cont = cont + "function onChFontSize(o)"; 
	// Each select handler sends only its own key with the value of the chosen option, not the
	// visible label. Picking 150 in the font size list, for example, sends ('ChFontSize', '150').
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChFontSize', o.value) ;";
	cont = cont + "}";

	// FontStyle
	cont = cont + "function onChFontStyle(o)"; 
	// The font style values are two-digit codes. Going by the labels, the second digit marks bold
	// and the first marks italic, so '11' means both and '00' means neither.
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChFontStyle', o.value) ;";
	cont = cont + "}";

	// The direction value is one of the words left, right or none, as given by the option values.
	cont = cont + "function onChDire(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChDire', o.value) ;";
	cont = cont + "}";

	cont = cont + "function onChMSpeed(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChMSpeed', o.value) ;";
	cont = cont + "}";

	// The blink list starts with the string 'none' rather than a number, so whatever reads
	// ChBSpeed gets either 'none' or a numeric string.
	cont = cont + "function onChBSpeed(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChBSpeed', o.value) ;";
	cont = cont + "}";

	// The colour handlers take the hex string straight from the clicked cell. They paint the
	// swatch cell beside the label, then send the value. This is the only path by which colours
	// leave the page, because onStart does not resend them.
	cont = cont + "function onchFontColor(v)";
	cont = cont + "{ ";
	cont = cont + "  document.all.fontCol.style.background = v;";
	cont = cont + "	setCookie( 'ChFontColor', v) ;";
	cont = cont + "}";

	// Same pattern as the font colour, applied to the bgCol swatch and the ChBgColor key.
	cont = cont + "function onchBgColor(v)"; 
	cont = cont + "{";
	cont = cont + "	document.all.bgCol.style.background = v;";
	cont = cont + "	setCookie( 'ChBgColor',v) ;";
	cont = cont + "}";

	// SwEffect
	cont = cont + "function onChSwEffect(o)"; 
	// Effect values are either image keys from img_a to img_f or a single symbol character. The
	// last option has an empty value, so choosing it sends ''.
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChSwEffect', o.value) ;";
	cont = cont + "}";

	// In the effect speed list the visible labels run 1 to 10, while the sent values are 5 for
	// label 3, 10 for label 5 and 100 for label 10. A saved ChSwSpeed must therefore be one of
	// these values, not a label, or the restore step finds no matching option.
	cont = cont + "function onChSwSpeed(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChSwSpeed', o.value) ;";
	cont = cont + "}";
	
	// The amount list works the same way: labels 1 to 6 map to values 5 to 30 in steps of 5. The
	// default label 5 sends '25'.
	cont = cont + "function onChSwAmount(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChSwAmount', o.value) ;";
	cont = cont + "}";
	
	// The sw_an1 select is hidden with display:none, so this handler never fires from the user.
	// Its value, '+' unless a restored value changes it, is still read and sent by onStart.
	cont = cont + "function onChSwAngle1(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChSwAngle1', o.value) ;";
	cont = cont + "}";
	
	cont = cont + "function onChSwAngle2(o)"; 
	cont = cont + "{";
	cont = cont + "	setCookie( 'ChSwAngle2', o.value) ;";
	cont = cont + "}";
	
	// Paints the swCol swatch and sends ChSwColor. Like the other colours, it is not part of
	// onStart.
	cont = cont + "function onchSwColor(v)";
	cont = cont + "{";
	cont = cont + "	document.all.swCol.style.background = v;";
	cont = cont + "	setCookie( 'ChSwColor',v) ;";
	cont = cont + "}";

	// onStart resends the current value of every select, plus the textarea text, in one batch.
	// Settings the user never touched still reach the host with their default values before the
	// start call.
	cont = cont + "function onStart()";
	cont = cont + "{";

	cont = cont + "setCookie( 'ChFontSize', document.all.fs.value) ; ";
	cont = cont + "setCookie( 'ChFontStyle', document.all.fst.value) ; ";
	cont = cont + "setCookie( 'ChDire', document.all.dire.value) ; ";
	cont = cont + "setCookie( 'ChMSpeed', document.all.msp.value) ; ";
	cont = cont + "setCookie( 'ChBSpeed', document.all.bsp.value) ; ";
	// The text is taken from the textarea at this moment, not from the script variable ttext.
	// Edits typed into the page are therefore what get sent.
	cont = cont + "setCookie( 'ttext', document.all.ttext.value) 	;";
	
	cont = cont + "setCookie( 'ChSwEffect', document.all.sw_ef.value) 	;";
	cont = cont + "setCookie( 'ChSwSpeed', document.all.sw_sp.value) 	;";
	cont = cont + "setCookie( 'ChSwAmount', document.all.sw_am.value) 	;";
	cont = cont + "setCookie( 'ChSwAngle1', document.all.sw_an1.value) 	;";
	cont = cont + "setCookie( 'ChSwAngle2', document.all.sw_an2.value) 	;";

	// startB is called last, after every setValue call has been issued, so the host already has
	// the full set of values when it starts. The empty argument is passed as it stands.
	cont = cont + "	window.android.startB('');";
	cont = cont + "}";
	
	// All restore variables start as '' so that any key not filled in below counts as "no saved
	// value" in the checks at the end.
	cont = cont + "var ttext='';";
	cont = cont + "var ChFontSize='';";
	cont = cont + "var ChDire='';";
	cont = cont + "var ChMSpeed='';";
	cont = cont + "var ChBSpeed='';";
	cont = cont + "var ChFontColor='';";
	cont = cont + "var ChBgColor='';";
	cont = cont + "var ChFontStyle='';";
	cont = cont + "var ChSwEffect='';";
	cont = cont + "var ChSwSpeed='';";
	cont = cont + "var ChSwAmount='';";
	cont = cont + "var ChSwAngle1='';";
	cont = cont + "var ChSwAngle2='';";
	cont = cont + "var ChSwColor='';";

	// escaped so the text stays inside the JS string literal
	cont = cont + "ttext = '"+Common.ttext.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n").replace("</", "<\\/")+"';";

	// Apart from ttext, the Common values are pasted raw between single quotes. Each should be a
	// plain token such as an option value or a hex colour like '#FF0000'. There is no escaping
	// here, so a quote inside a value would end the literal.
	cont = cont + "ChFontSize= '"+Common.ChFontSize+"';";
	cont = cont + "ChDire='"+Common.ChDire+"';";
	cont = cont + "ChMSpeed='"+Common.ChMSpeed+"';";
	cont = cont + "ChBSpeed='"+Common.ChBSpeed+"';";
	cont = cont + "ChFontColor='"+Common.ChFontColor+"';";
	cont = cont + "ChBgColor='"+Common.ChBgColor+"';";
	cont = cont + "ChFontStyle='"+Common.ChFontStyle+"';";
	cont = cont + "ChSwEffect='"+Common.ChSwEffect+"';";
	cont = cont + "ChSwSpeed='"+Common.ChSwSpeed+"';";
	cont = cont + "ChSwAmount='"+Common.ChSwAmount+"';";
	cont = cont + "ChSwAngle1='"+Common.ChSwAngle1+"';";
	cont = cont + "ChSwAngle2='"+Common.ChSwAngle2+"';";
	cont = cont + "ChSwColor='"+Common.ChSwColor+"';";

	// Each saved value is applied only when it is non-empty, so an empty one keeps the option
	// marked selected in the markup. For example, ChFontSize '150' selects 150, while '' leaves
	// 80. Setting a select to a value that matches no option leaves nothing selected, and onStart
	// would then read ''.
	cont = cont+"if(ChFontSize!='' ) document.all.fs.value = ChFontSize; ";	
	cont = cont+"if(ChFontStyle!='') document.all.fst.value = ChFontStyle; ";	
	cont = cont+"if(ChDire!='')document.all.dire.value = ChDire; ";
	cont = cont+"if(ChMSpeed!='')document.all.msp.value = ChMSpeed; ";
	cont = cont+"if(ChBSpeed!='')document.all.bsp.value = ChBSpeed; ";
	// Colours are restored only onto the swatch cells. The palettes hold no selection state.
	cont = cont+"if(ChFontColor!='')document.all.fontCol.style.background = ChFontColor; ";
	cont = cont+"if(ChBgColor!='')document.all.bgCol.style.background  = ChBgColor; ";
	// An empty ChSwEffect is skipped like any other empty value, so the page then shows the markup
	// default img_b rather than the none option.
	cont = cont+"if(ChSwEffect!='')document.all.sw_ef.value = ChSwEffect;";
	cont = cont+"if(ChSwSpeed!='')document.all.sw_sp.value = ChSwSpeed;";
	cont = cont+"if(ChSwAmount!='')document.all.sw_am.value = ChSwAmount;";
	// The hidden sw_an1 select is restored too, so a saved '-' is kept and sent again by onStart
	// even though it is never shown.
	cont = cont+"if(ChSwAngle1!='')document.all.sw_an1.value = ChSwAngle1;";
	cont = cont+"if(ChSwAngle2!='')document.all.sw_an2.value = ChSwAngle2;";
	cont = cont+"if(ChSwColor!='')document.all.swCol.style.background  = ChSwColor; ";
	// The closing script tag ends the element. The earlier "</" to "<\/" replacement in the text
	// literal keeps user text from closing it first. The backslash is doubled before the other
	// replacements, so the backslashes they add are not doubled again; for example, it's becomes
	// it\'s, not it\\'s.
	cont = cont + "</script>";
		// Adding the StringBuilder to a String calls its toString, so the result is the padding
		// text followed by the page.
		return sb+cont;
	}

}
