/*
 * Builds, as one string, the HTML page that shows a board: a centred container, a script that
 * fills it from the Common fields, and a script for falling drops. The Common values are copied
 * into JavaScript string literals when getH runs, so readBoard must have filled them first. The
 * first script runs as soon as the page is written: it wraps the text in optional marquee, colour,
 * italic and bold tags and can start blinking. The drop script defines initJs and moverain, and
 * nothing moves until initJs is called.
 */
package com.calretix.BillBoardV2;

public class ShowH
{
    public static String getH()
    {
        String Head = "";

        // Puts 1000 repeats of a run of spaces in front of the markup; each pass copies the whole
        // string built so far.
        for (int ix = 0; ix < 1000; ix++)
            Head = Head + "                                                                                        ";

        Head = Head + ( "" +
                "<html>" +
                "<head>" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                "<meta name='viewport' content='user-scalable=no, initial-scale=1.0, maximum-scale=1, minimum-scale=1, width=device-width'>" +
                "<meta name='apple-mobile-web-app-capable' content='yes'>"+
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>"+
                "<title></title>"+
                "  " +
                "  " +
                "" +
                "  " +
                "" );
        // The body's onload also calls initJs, besides the call ShowActivity makes after the
        // write.
        Head = Head + "  </HEAD>" +
                "" +
                "" +
                "" +
                "" +
                "" +
                "" +
                " <BODY  onload='initJs()' bgcolor='black'>";

        Head = Head + "<table style='width:100%;height:100%' >" +
                "<tr><td width='100%' align=center valign=middle>";

        Head = Head +  "<div id='cont' >" ;

        Head = Head + "" ;
        Head = Head + "" ;
        Head = Head + "</div>" ;
        Head = Head + "</td></tr></table>" ;


        Head = Head + "" ;
        Head = Head + "" ;
        Head = Head + "" ;

        Head = Head + "  " ;
        Head = Head + " </BODY>" ;
        Head = Head + "</html>" ;


        // Scripts placed after </html> still run, and by then div cont exists for the code that
        // fills it.
        Head = Head + "<script>" ;

        // doBlink hides or shows span1 and calls itself again after ChBSpeed milliseconds, so
        // '500' flips it twice a second.
        Head = Head + "" +
                "function doBlink() { "+
                "	if(span1.style.display =='')"+
                "	{"+
                "		span1.style.display='none';"+
                "	}else{"+
                "		span1.style.display='';"+
                "	}"+
                "	setTimeout('doBlink()', ChBSpeed);"+
                "}" +
                "" ;

        Head = Head + "var ttext='';" ;
        Head = Head + "var ChFontSize='';" ;
        Head = Head + "var ChFontStyle='';" ;
        Head = Head + "var ChDire='';" ;
        Head = Head + "var ChMSpeed='';" ;
        Head = Head + "var ChBSpeed='';" ;
        Head = Head + "var ChFontColor='';" ;
        Head = Head + "var ChBgColor='';" ;

        Head = Head + "var ChSwEffect='';" ;
        Head = Head + "var ChSwSpeed='';" ;
        Head = Head + "var ChSwAmount='';" ;
        Head = Head + "var ChSwAngle1='';" ;
        Head = Head + "var ChSwAngle2='';" ;
        Head = Head + "var ChSwColor='';" ;


        // Only ttext goes through toHtmlText; every other value goes into its single-quoted
        // literal exactly as stored.
        Head = Head + "ttext = '"+toHtmlText(Common.ttext)+"';" ;
        Head = Head + "ChFontSize= '"+Common.ChFontSize+"';" ;
        Head = Head + "ChDire='"+Common.ChDire+"';" ;
        Head = Head + "ChMSpeed='"+Common.ChMSpeed+"';" ;
        Head = Head + "ChBSpeed='"+Common.ChBSpeed+"';" ;
        Head = Head + "ChFontColor='"+Common.ChFontColor+"';" ;
        Head = Head + "ChBgColor='"+Common.ChBgColor+"';" ;
        Head = Head + "ChFontStyle='"+Common.ChFontStyle+"';" ;

        Head = Head + "ChSwEffect='"+Common.ChSwEffect+"';" ;
        Head = Head + "ChSwSpeed='"+Common.ChSwSpeed+"';" ;
        Head = Head + "ChSwAmount='"+Common.ChSwAmount+"';" ;
        Head = Head + "ChSwAngle1='"+Common.ChSwAngle1+"';" ;
        Head = Head + "ChSwAngle2='"+Common.ChSwAngle2+"';" ;
        Head = Head + "ChSwColor='"+Common.ChSwColor+"';" ;




        // Empty colours fall back to the seeded row's font and background colours, and the drop
        // colour falls back to white.
        Head = Head + " if(ChFontColor=='') ChFontColor ='#00A9FF'; " ;
        Head = Head + " if(ChBgColor=='') ChBgColor ='#FFC000'; " ;
        Head = Head + " if(ChSwColor=='') ChSwColor ='white'; " ;

        Head = Head + " var str1 = ' '; " ;
        // A marquee is added only when ChDire is neither empty nor 'none'; the seeded row gives
        // direction left with scrollamount 15.
        Head = Head + "	if(ChDire !='' && ChDire !='none' ) str1+=' <marquee direction='+ChDire+' scrollamount='+ChMSpeed+'> '; " ;

        Head = Head + "	str1+='<font color='+ChFontColor+' >	';" ;
        // pre keeps the spaces in the text as typed.
        Head = Head + "	str1+='<pre>';" ;
//------글꼴
        Head = Head + "	if(ChFontStyle =='10' || ChFontStyle =='11' )str1+='<i>';" ;
        Head = Head + "	if(ChFontStyle =='01' || ChFontStyle =='11' ) str1+='<b>';" ;

        Head = Head + "	str1+='<span id=span1 >'+ttext+'</span>';" ;

        Head = Head + "	if(ChFontStyle =='01' || ChFontStyle =='11' )str1+='</b>';" ;
        Head = Head + "	if(ChFontStyle =='10' || ChFontStyle =='11' )str1+='</i>';" ;

        Head = Head + "	str1+='</pre>';" ;

        Head = Head + "	str1+='</font>';" ;
        Head = Head + "	if(ChDire !=''  && ChDire !='none' ) str1+='</marquee>';" ;
        Head = Head + "	document.body.style.background =ChBgColor ;" ;

        Head = Head + "	cont.innerHTML =str1;" ;
        // span1 exists only after the innerHTML assignment above; the size is read in points, so
        // '80' becomes 80pt.
        Head = Head + " span1.style.fontSize= ChFontSize+'pt' ;" ;

        // Blinking starts only when ChBSpeed is non-empty and not 'none'.
        Head = Head + "	if(ChBSpeed !=''  && ChBSpeed !='none' )doBlink();" ;
        Head = Head + "</script>" ;
//--------------효과

        Head = Head + "<style>" ;
        Head = Head + ".drop { position: absolute; width: 3; filter: flipH() ; font-size: 40; color: gray }" ;
        Head = Head + "</style>" ;

        Head = Head + "<script language='JavaScript'>" ;
        Head = Head + "  snow = true;   " ;
        // The effect name itself is the falling text, with ChSwAngle2 as its font size.
        Head = Head + "  snowsym = '<font color='+ChSwColor+' size='+ChSwAngle2+' >'+ChSwEffect + '</font>'; " ;
// 이미지 처리
        Head = Head + "var ssize = 10 * ChSwAngle2 ; ";
        // Any effect name containing img is drawn as an image instead: 'img_b' with ChSwAngle2 '5'
        // gives img/img_b.png at 10*5 = 50 pixels square.
        Head = Head + " if(ChSwEffect.indexOf('img')>-1) snowsym ='<img src=img/'+ChSwEffect+'.png width='+ssize+' height='+ssize+' >' ;";

        // These values stay strings; JavaScript turns them into numbers in comparisons and
        // arithmetic, so with '25' the loop move < drops runs 25 times.
        Head = Head + "  howmany =  ChSwAmount;  " ;
        Head = Head + "   sym = snowsym;" ;
        Head = Head + "   speed = ChSwSpeed;" ;
        Head = Head + "  angle = 1* 90 ;" ;
        Head = Head + "   drops = howmany;" ;
        Head = Head + "  movex = 0;" ;
        Head = Head + "  movey = speed;" ;
        Head = Head + "  count = 0;" ;
        Head = Head + "  function moverain() {" ;
        Head = Head + "   for (move=0; move<drops; move++) {" ;
        // movex is 0, so a drop's x changes only when it is reset.
        Head = Head + "    xx[move] += movex;" ;
        Head = Head + "    yy[move] += mv[move];" ;
        Head = Head + "    hmm = Math.round(Math.random()*10) +1;" ;
        Head = Head + "" ;
        // A drop outside 0..maxx is moved to an x of 1 to 11, and one below maxy restarts at y 10.
        Head = Head + "    if (xx[move] < 0 || xx[move] > maxx ) { xx[move] = hmm; }" ;
        Head = Head + "    if (yy[move] > maxy) { yy[move] = 10; }" ;
        Head = Head + "    drop[move].left = xx[move] ; " ;
        // Adding the scroll offset keeps drops placed relative to the visible part of the page.
        Head = Head + "    drop[move].top = yy[move]+document.body.scrollTop;" ;
        Head = Head + "  }" ;
        // Repeats every 100/speed milliseconds, so a speed of '5' gives a 20 ms step.
        Head = Head + "  setTimeout('moverain()', 100 /speed)  ; " ;
        Head = Head + "}" ;
        Head = Head + " function initJs() " ;
        Head = Head + "{" ;
        // With no effect chosen, no drops are made and moverain never starts.
        Head = Head + "	if (ChSwEffect =='') return;" ;
        Head = Head + "   drop = new Array();" ;
        Head = Head + "   xx = new Array();" ;
        Head = Head + "   yy = new Array();" ;
        Head = Head + "   mv = new Array();" ;
        Head = Head + "   for (make=0; make<drops; make++) {" ;
        // Each drop is a div with id drop0, drop1 and so on, looked up again through document.all
        // to keep its style object.
        Head = Head + "    document.write('<div id=drop'+make+' class=drop>'+sym+'</div>');" ;
        Head = Head + "    drop[make] =document.all['drop'+make].style;" ;
        // maxx is twice the body width minus 40, so drops can start past the right edge; maxy is
        // the body height minus 40.
        Head = Head + "    maxx = (document.body.clientWidth *2)-40;" ;
        Head = Head + "    maxy = document.body.clientHeight-40;" ;
        Head = Head + "    hmm = Math.round(Math.random()*maxx) +1;" ;
        Head = Head + "    xx[make] = hmm;" ;
        // Drops start between 100 and 100+maxy pixels above the top, so they come into view at
        // different times.
        Head = Head + "    yy[make] = -100-Math.random()*maxy;" ;
        Head = Head + "    drop[make].left = xx[make];" ;
        Head = Head + "    drop[make].top = yy[make];" ;
        // Each drop's fall step is a random 0 to 5 plus speed/4, so speed '5' gives 1.25 to 6.25
        // pixels per step.
        Head = Head + "    mv[make] = (Math.random()*5)+speed/4;" ;
        Head = Head + "    drop[make].fontSize = (Math.random()*10)+20;" ;
        // snow is set to true above, so every drop gets white text.
        Head = Head + "    if (snow) { col = 'white'; }" ;
        Head = Head + "    else{ col = 'gray'; }" ;
        Head = Head + "    drop[make].color = col;" ;
        Head = Head + "   }" ;
        // The animation begins one second after initJs runs.
        Head = Head + "  setTimeout('moverain()','1000');" ;
        Head = Head + "}" ;
        Head = Head + "</script>" ;
        return Head;
    }

    /**
     * Called only for ttext; a null string throws at toCharArray.
     */
    private static String toHtmlText(String s)
    {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray())
        {
            // Newlines become <br> and markup or script-breaking characters become numeric
            // entities, e.g. an apostrophe becomes &#39;, so the text can sit inside a quoted
            // script string.
            if (c == '\n')
                sb.append("<br>");
            else if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c == '\\' || c == '%'
                    || c < 0x20 || c == 0x2028 || c == 0x2029)
                sb.append("&#").append((int) c).append(';');
            else
                sb.append(c);
        }
        return sb.toString();
    }
}
