#!/bin/sh
# Sample daemon: runs until it is stopped. It stays the process that runit started,
# so its command line keeps naming this script.
while true; do
	sleep 1
done
