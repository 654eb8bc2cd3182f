/*
 * Shows the shared song titles in a filterable list and in an autocomplete search box, and opens a
 * dialog showing the chosen title when an entry is picked from either. onCreateView inflates the
 * layout, keeps the host activity and installs a process-wide crash handler. onStart then finds
 * the list, search box and clear button through that activity, sets up their listeners, and
 * colours the list from the "bgColor" preference.
 */
package com.pelnolor.icilongo;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public class Search_Tab extends Fragment
{
	
	/**
	 * Host activity, set in onCreateView; onStart and finish both use it, so they rely on
	 * onCreateView having run first.
	 */
	Activity context;
	// The song titles, shared with the Index tab.
	String[] dataArray = Icilongo_Index.dataArray;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		context = getActivity();
		View rootView = inflater.inflate(R.layout.sotho_index, container, false);
		// Instantiate MyExceptionHandler for any force close
		Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(
				context, MainActivity.class));
	    return rootView;
	  }
	
	/**
	 * Both are rebuilt on every onStart, so each return to the fragment gets a new adapter and new
	 * listeners.
	 */
	private ListView mainListView;
	private ArrayAdapter<String> listAdapter;

	@Override
	 public void onStart()
	 {
		  super.onStart();
		  // Looked up on the activity rather than on the inflated root, so this only works once
		  // the fragment's layout is attached to the activity.
		  mainListView = (ListView) context.findViewById( R.id.listview1 );  
		  // Create ArrayAdapter using the data array.  
		  listAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dataArray);  
		  // Set the ArrayAdapter as the ListView's adapter.  
		  mainListView.setAdapter( listAdapter );
		  // Lets typing while the list has focus narrow the rows through the adapter's filter.
		  mainListView.setTextFilterEnabled(true);
		  
		  mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
	     		   
	     	 
	     	
	      	 public void onItemClick(AdapterView<?> parent, View view, int position,
	     	      long id) {	
	      		// Rows from simple_list_item_1 are TextViews, so the dialog body shows the clicked
	      		// row's own text, i.e. the title itself.
	      		TextView clickedView = (TextView) view;
	    	 final Dialog dialog = new Dialog(context);
		        dialog.setContentView(R.layout.sotho);
		        dialog.setTitle("Search Results");
		 
		        // set the custom dialog components - text and button 
		        TextView text = (TextView) dialog.findViewById(R.id.results);
		        text.setText(clickedView.getText());
           	text.setTextSize(18);
     		text.setBackgroundResource(R.drawable.background9);
		        
		        // Swallow long clicks on the result text
		        text.setOnLongClickListener(new View.OnLongClickListener() {
		        	public boolean onLongClick(View v) {
        	            return true;
	                    }
	                });
		        // Long clicks are both disabled and consumed by the listener above, so no
		        // long-press action reaches the text.
		        text.setLongClickable(false);
		        
		 
		        Button dialogButton = (Button) dialog.findViewById(R.id.close);
		        // if button is clicked, close the custom dialog
		        dialogButton.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		            	dialog.dismiss();
		            }
		        });
		 
		        dialog.show();
	     	                          
	     	      }

	     	 }
	     );
	     /*dictionary*/		  
		  
		 
		    final AutoCompleteTextView mySearch2 = (AutoCompleteTextView) context.findViewById(R.id.autoCompleteTextView1);  
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, dataArray);
			// A threshold of 1 shows suggestions after one typed character.
			mySearch2.setThreshold(1);
			mySearch2.setAdapter(adapter);
			
			mySearch2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		   	 	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                String selection = parent.getItemAtPosition(position).toString();
	                // Writing the choice back into the box makes the dialog title below read
	                // "Search Results: " followed by that title.
	                mySearch2.setText(selection);
		   	 		
		   	 		// The dropdown row comes from simple_dropdown_item_1line and is a TextView, so
		   	 		// its text is the picked suggestion.
		   	 		TextView clickedView = (TextView) view;
		   	 final Dialog dialog = new Dialog(context);
			        dialog.setContentView(R.layout.sotho);
			        dialog.setTitle("Search Results: " + mySearch2.getText());
			 
			        // set dialog components - text and button
			        TextView text = (TextView) dialog.findViewById(R.id.results);
			        text.setText(clickedView.getText());
		           	text.setTextSize(18);
		     		text.setBackgroundResource(R.drawable.background9);
			        
			        text.setOnLongClickListener(new View.OnLongClickListener() {
			        	public boolean onLongClick(View v) {
	        	            return true;
		                    }
		                });
			        text.setLongClickable(false);
			 
			        Button dialogButton = (Button) dialog.findViewById(R.id.close);
			        dialogButton.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			            	// Unlike the list dialog, closing this one also empties the search
			            	// box.
			            	mySearch2.setText("");
			            	dialog.dismiss();	               
			            }
			        });
			 
			        dialog.show();
			        
		            }
		        });
		        ImageButton clear = (ImageButton)context.findViewById(R.id.clear);//Clear search box
		    	// The clear button's visibility is decided once here; it does not change as the
		    	// text changes later.
		    	if(mySearch2.hasSelection() == true){
		    		clear.setVisibility(View.GONE);
		    	}
		    	else{
		    		clear.setVisibility(View.VISIBLE);
		    	}
		    	clear.setOnClickListener(new View.OnClickListener(){
		    		@Override
		    		public void onClick(View v){
		    			mySearch2.setText("");
		    		}
		    	});
		  /*preferences*/
		    	SharedPreferences sharedPrefs= PreferenceManager.getDefaultSharedPreferences(context);
				// A missing key yields "NULL", which falls to the final branch: "2" gives the dark
				// background, and "1", "NULL" or any other value gives the light one.
				String bgColor = sharedPrefs.getString("bgColor", "NULL");
				
				if ("1".equals(bgColor)){mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));}
				else if ("2".equals(bgColor)){mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));}
				else{mainListView.setBackgroundColor(context.getResources().getColor(android.R.color.background_light));}
	}
		
	/**
	 * Closes the host activity, since a fragment has no finish of its own.
	 */
	protected void finish (){
			context.finish();
		}

	
}
